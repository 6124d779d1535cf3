package com.jetbrains.clones.core

import com.intellij.psi.tree.IElementType

/** The hash of a node that only its type tells apart. */
fun hash(type: IElementType): Long = type.toString().hashCode().toLong()

/** The hash of a sequence of nodes, in order. */
fun nodeListHash(nodes: List<NodeHash>): Long = nodes.fold(1L) { acc, it -> acc * 31 + it.hash }
