/*
 * Fetches the realizer attached to a graph node or edge when it is a parallel stacks realizer
 * type, returning null for a null element or any other type. Also wraps node and edge cursors as
 * Kotlin sequences.
 */
package com.intellij.xdebugger.impl.parallelStacks.base.view

import k.A.R
import k.A.b
import k.A.e
import k.A.i
import k.k.G0
import k.k.v_

internal fun <T> G0.getParallelStacksRealizerOf(node: e?): ParallelStacksNodeRealizer<T>?
  = node?.let { J_50(it) as? ParallelStacksNodeRealizer<T> }

internal fun G0.getParallelStacksRealizer(node: e?): ParallelStacksNodeRealizer<*>?
  = node?.let { J_50(it) as? ParallelStacksNodeRealizer<*> }

internal fun G0.getParallelStacksRealizer(edge: i?): ParallelStacksEdgeRealizer?
  = edge?.let { J_51(it) as? ParallelStacksEdgeRealizer }

/**
 * generateSequence with a single function can be iterated only once, and pulling each element
 * calls a() on the receiver itself.
 */
internal fun R.asSequence(): Sequence<e> = generateSequence(this::takeNextNode)

private fun R.takeNextNode(): e? = if (J_6()) J().also { a() } else null

internal fun b.asSequence(): Sequence<i> = generateSequence(this::takeNextEdge)

private fun b.takeNextEdge(): i? = if (J_6()) J_4().also { a() } else null
