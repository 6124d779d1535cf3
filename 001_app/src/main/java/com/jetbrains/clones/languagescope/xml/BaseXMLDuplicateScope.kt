/*
 * Defines how XML-family languages take part in duplicate detection: which nodes are skipped as
 * noise, which add weight, which tokens are anonymized, and how tag and text nodes are hashed. The
 * anonymize flags are read from indexConfiguration on each call, so changing them changes later
 * hashes. After clones are found, processDuplicate trims each fragment to the non-noise children
 * of its enclosing tag, reusing the same isNoise rule.
 */
package com.jetbrains.clones.languagescope.xml

import com.intellij.codeInspection.options.OptPane
import com.intellij.codeInspection.options.OptionController
import com.intellij.lang.LighterAST
import com.intellij.lang.LighterASTNode
import com.intellij.lang.LighterASTTokenNode
import com.intellij.lang.TreeBackedLighterAST
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.NlsSafe
import com.intellij.openapi.util.TextRange
import com.intellij.psi.PsiManager
import com.intellij.psi.TokenType
import com.intellij.psi.impl.source.tree.LightTreeUtil
import com.intellij.psi.tree.TokenSet
import com.intellij.psi.util.PsiTreeUtil
import com.intellij.psi.xml.IXmlTagElementType
import com.intellij.psi.xml.XmlElementType
import com.intellij.psi.xml.XmlTag
import com.intellij.psi.xml.XmlTokenType
import com.jetbrains.clones.configuration.DuplicateInspectionConfiguration
import com.jetbrains.clones.core.LighterAstNodeHashCache
import com.jetbrains.clones.core.NodeHash
import com.jetbrains.clones.core.hash
import com.jetbrains.clones.core.nodeListHash
import com.jetbrains.clones.languagescope.DuplicateScope
import com.jetbrains.clones.languagescope.common.CommonDuplicateInspectionConfiguration
import com.jetbrains.clones.structures.TextClone
import com.jetbrains.clones.structures.TextFragment

/**
 * languageName serves both as part of the index settings key and as the display name of the
 * settings page.
 */
sealed class BaseXMLDuplicateScope(@param:NlsSafe val languageName: String) : DuplicateScope {
  override val indexConfiguration: XmlIndexConfiguration = XmlIndexConfiguration(languageName)
  /**
   * Built on first use in isNoise. It holds comment parts and both whitespace token types, so
   * comments and whitespace nodes are dropped.
   */
  private val noiseElements: TokenSet by lazy { createNoiseElements() }

  /**
   * Exposes one inspection option, minSize, as a number limited to the range 15 through 10,000.
   */
  override fun createOptions(): OptPane =
    OptPane.pane(
      OptPane.number(
        "minSize",
        XmlDuplicatesDetectionBundle.message("duplicate.settings.inspection.xml.length"),
        15,
        10_000
      )
    )

  /**
   * The "minSize" key must match the one declared in createOptions, or the value is never routed
   * to the closure.
   */
  override fun createOptionController(state: DuplicateInspectionConfiguration): OptionController =
    OptionController.empty()
      .onValue("minSize", BaseXMLDuplicateScopeCreateOptionControllerClosure(state))

  override fun createIndexConfigurable(): Configurable = XMLDuplicateConfigurable(languageName, indexConfiguration)
  override fun createDefaultConfiguration(): DuplicateInspectionConfiguration = CommonDuplicateInspectionConfiguration(10, true)

  /**
   * An XML_TEXT node counts as noise only when it has exactly one child and that child is
   * whitespace. Text with no children, or with several children, is kept.
   */
  override fun isNoise(ast: LighterAST, node: LighterASTNode): Boolean {
    val elementType = node.tokenType
    return when {
      elementType in noiseElements -> true
      // text made only of whitespace
      elementType == XmlElementType.XML_TEXT -> ast.getChildren(node).singleOrNull()?.tokenType == TokenType.WHITE_SPACE
      else -> false
    }
  }

  /**
   * Only tag nodes weigh 1. Attributes, text and every other node weigh 0.
   */
  override fun weightOf(ast: LighterAST, node: LighterASTNode): Int {
    val elementType = node.tokenType
    return when (elementType) {
      is IXmlTagElementType -> 1
      else -> 0
    }
  }

  /**
   * Each flag covers one token kind: attribute values, text or names. All other tokens keep their
   * content.
   */
  override fun isAnonymized(ast: LighterAST, node: LighterASTTokenNode): Boolean {
    return when (node.tokenType) {
      XmlTokenType.XML_ATTRIBUTE_VALUE_TOKEN -> indexConfiguration.anonymizeAttributes
      XmlElementType.XML_TEXT -> indexConfiguration.anonymizeText
      XmlTokenType.XML_NAME -> indexConfiguration.anonymizeNames
      else -> false
    }
  }

  override fun hashOf(
    cache: LighterAstNodeHashCache,
    ast: LighterAST,
    node: LighterASTNode,
    children: List<NodeHash>
  ): Long {
    // Text and tags get their own hashes. Every other node uses the DuplicateScope default.
    return when {
      node.tokenType == XmlElementType.XML_TEXT -> hashOfText(ast, node)
      node.tokenType is IXmlTagElementType -> getNormalizedHashOfTag(children)
      else -> super.hashOf(cache, ast, node, children)
    }
  }

  /**
   * Runs of sibling children are compared only inside tags.
   */
  override fun shouldAnalyzeChildSubsequences(ast: LighterAST, parent: LighterASTNode): Boolean {
    val elementType = parent.tokenType
    return when (elementType) {
      is IXmlTagElementType -> true
      else -> false
    }
  }

  override fun isIgnoredAsDuplicate(ast: LighterAST, node: LighterASTNode): Boolean = false

  /**
   * Narrows the main fragment and each duplicate independently. The result is never null, and a
   * fragment that cannot be narrowed passes through unchanged.
   */
  override fun processDuplicate(project: Project, textClone: TextClone): TextClone? {
    val mainRange = narrowFragment(project, textClone.main)
    val duplicates = textClone.duplicates.map { narrowFragment(project, it) }

    return TextClone(mainRange, duplicates)
  }

  /**
   * Attributes and other children are hashed as two separate lists. Attributes are first sorted
   * with the comparator, while the other children keep document order. The attribute hash is
   * multiplied by 37 before the other hash is added, so hashes of 2 and 5 give 2*37+5 = 79. Long
   * arithmetic wraps on overflow.
   */
  private fun getNormalizedHashOfTag(children: List<NodeHash>): Long {
    val (attributes, others) = ArrayList<NodeHash>() to ArrayList<NodeHash>()
    children.forEach {
      if (it.node.tokenType == XmlElementType.XML_ATTRIBUTE) {
        attributes.add(it)
      } else {
        others.add(it)
      }
    }

    return nodeListHash(attributes.sortedWith(BaseXMLDuplicateScopeGetNormalizedHashOfTagInlinedSortedByClosure<NodeHash>())) * 37 +
           nodeListHash(others)
  }

  /**
   * With anonymizeText on, every text node hashes to the same value, derived from its token type.
   * Otherwise the text is trimmed first, so "  foo " and "foo" hash alike.
   */
  private fun hashOfText(ast: LighterAST, node: LighterASTNode): Long {
    return if (indexConfiguration.anonymizeText) {
      hash(node.tokenType)
    } else {
      LightTreeUtil.toFilteredString(ast, node, null).trim().hashCode().toLong()
    }
  }

  /**
   * Finds the PSI elements at the fragment's first and last characters, then their common parent.
   * If that parent is an XmlTag the fragment does not fully cover, the range is cut to span the
   * tag value's first through last non-noise child and intersected with the fragment. For example,
   * fragment 10..50 inside tag 5..60, whose non-noise children run 12..48, becomes 12..48. Any
   * failed lookup returns the fragment unchanged.
   */
  private fun narrowFragment(project: Project, textFragment: TextFragment): TextFragment {
    val fragmentRange = textFragment.range
    val psiFile = PsiManager.getInstance(project).findFile(textFragment.file) ?: return textFragment

    val left = psiFile.findElementAt(textFragment.range.startOffset) ?: return textFragment
    val right = psiFile.findElementAt(textFragment.range.endOffset - 1) ?: return textFragment

    val parentElement = PsiTreeUtil.findCommonParent(left, right) ?: return textFragment
    val parentRange = parentElement.textRange ?: return textFragment

    // A fragment that already covers the whole parent is kept as is.
    if (fragmentRange.contains(parentRange)) {
      return textFragment
    }
    if (parentElement !is XmlTag) {
      return textFragment
    }

    // isNoise takes a LighterAST, so the PSI children are wrapped in a tree-backed view.
    val wrappedTree = TreeBackedLighterAST(psiFile.node)
    val children = parentElement.value.children
      .mapNotNull { it.node }
      .map { TreeBackedLighterAST.wrap(it) }

    val firstNonNoiseChild = children.firstOrNull { !isNoise(wrappedTree, it) } ?: return textFragment
    val lastNonNoiseChild = children.lastOrNull { !isNoise(wrappedTree, it) } ?: return textFragment

    // When the two ranges do not overlap, intersection yields null and the original fragment is
    // kept.
    val newRange = TextRange(firstNonNoiseChild.startOffset, lastNonNoiseChild.endOffset).intersection(fragmentRange)
    return newRange?.let { TextFragment(textFragment.file, it) } ?: textFragment
  }


  companion object {
    private fun createNoiseElements(): TokenSet {
      return TokenSet.create(
        XmlElementType.XML_COMMENT,
        XmlTokenType.XML_COMMENT_START,
        XmlTokenType.XML_COMMENT_END,
        XmlTokenType.XML_WHITE_SPACE,
        TokenType.WHITE_SPACE
      )
    }
  }
}
