package com.jetbrains.clones.core

import com.intellij.lang.LighterASTNode

/** A node of a light tree with its hash. */
data class NodeHash(val node: LighterASTNode, val hash: Long)
