package com.jetbrains.clones.core

import com.intellij.lang.LighterAST
import com.intellij.lang.LighterASTNode
import com.jetbrains.clones.languagescope.DuplicateScope

/**
 * Hashes the nodes of one light tree bottom up through a scope, noise children left out, each node
 * once.
 */
class LighterAstNodeHashCache(private val scope: DuplicateScope, private val ast: LighterAST) {
  /**
   * Keyed by node of this one tree; a cache is not reused across trees.
   */
  private val hashes = HashMap<LighterASTNode, NodeHash>()

  /**
   * Recurses once per tree level, and a node already hashed returns at once, without visiting its
   * children again.
   */
  fun hashOf(node: LighterASTNode): NodeHash = hashes[node] ?: run {
    val children = ast.getChildren(node).filterNot { scope.isNoise(ast, it) }.map { hashOf(it) }
    NodeHash(node, scope.hashOf(this, ast, node, children)).also { hashes[node] = it }
  }
}
