package com.jetbrains.clones.languagescope

import com.intellij.codeInspection.options.OptPane
import com.intellij.codeInspection.options.OptionController
import com.intellij.lang.LighterAST
import com.intellij.lang.LighterASTNode
import com.intellij.lang.LighterASTTokenNode
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.project.Project
import com.jetbrains.clones.configuration.DuplicateIndexConfiguration
import com.jetbrains.clones.configuration.DuplicateInspectionConfiguration
import com.jetbrains.clones.core.LighterAstNodeHashCache
import com.jetbrains.clones.core.NodeHash
import com.jetbrains.clones.core.hash
import com.jetbrains.clones.core.nodeListHash
import com.jetbrains.clones.structures.TextClone

/**
 * What the duplicates detection needs of one language: its options, which nodes are noise, how
 * nodes weigh and hash, and how a found clone is shown.
 */
interface DuplicateScope {
  val indexConfiguration: DuplicateIndexConfiguration

  fun createOptions(): OptPane
  fun createOptionController(state: DuplicateInspectionConfiguration): OptionController
  fun createIndexConfigurable(): Configurable
  fun createDefaultConfiguration(): DuplicateInspectionConfiguration
  /**
   * Noise children are left out before hashing, so they never change their parent's hash.
   */
  fun isNoise(ast: LighterAST, node: LighterASTNode): Boolean
  fun weightOf(ast: LighterAST, node: LighterASTNode): Int
  fun isAnonymized(ast: LighterAST, node: LighterASTTokenNode): Boolean

  /**
   * A token hashes by its type when anonymized, else by its text; any other node by its type and
   * its children's hashes.
   */
  fun hashOf(cache: LighterAstNodeHashCache, ast: LighterAST, node: LighterASTNode, children: List<NodeHash>): Long = when {
    // Anonymized tokens hash by type, so two differing only in text hash alike. For a node of type
    // hash h with children a, b: h*31 + (1*31 + a)*31 + b. No children gives h*31 + 1. Long
    // overflow wraps silently.
    node is LighterASTTokenNode && !isAnonymized(ast, node) -> node.text.toString().hashCode().toLong()
    else -> hash(node.tokenType) * 31 + nodeListHash(children)
  }

  fun shouldAnalyzeChildSubsequences(ast: LighterAST, parent: LighterASTNode): Boolean
  fun isIgnoredAsDuplicate(ast: LighterAST, node: LighterASTNode): Boolean
  fun processDuplicate(project: Project, textClone: TextClone): TextClone?

  companion object {
    // Each language registers its scope under this extension point.
    val EP_NAME: ExtensionPointName<DuplicateScope> = ExtensionPointName.create("com.jetbrains.clones.duplicateScope")
  }
}
