/*
 * Checks the XML duplicate scope's hashing, noise, weight and settings on a hand-built light tree.
 * Node and Token build tags whose children are the attributes, a data-characters text node and a
 * trailing whitespace text node. Hashes come from LighterAstNodeHashCache and show that attribute
 * order and the spaces around text do not change a tag's hash, while different text does. After
 * text anonymization is turned on through the index settings UI, different texts hash alike, and
 * minSize is set through the option controller.
 */
package com.jetbrains.clones.languagescope.xml

import com.intellij.lang.LighterAST
import com.intellij.lang.LighterASTNode
import com.intellij.lang.LighterASTTokenNode
import com.intellij.lang.xml.XMLLanguage
import com.intellij.psi.TokenType
import com.intellij.psi.tree.IElementType
import com.intellij.psi.xml.XmlElementType
import com.intellij.psi.xml.XmlTokenType
import com.jetbrains.clones.core.LighterAstNodeHashCache
import com.jetbrains.clones.languagescope.DuplicateScope
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import javax.swing.JCheckBox

class XmlDuplicateScopeTest {
  /**
   * Every node reports offsets 0 to 0, so the checks rest on types, children and token text alone.
   */
  private open class Node(private val type: IElementType, val children: List<Node> = emptyList()) : LighterASTNode {
    override fun getTokenType() = type
    override fun getStartOffset() = 0
    override fun getEndOffset() = 0
  }

  private class Token(type: IElementType, private val text: String) : Node(type), LighterASTTokenNode {
    override fun getText(): CharSequence = text
  }

  /**
   * getChildren reads the Node's own list; the test hands nodes in directly, and a call to getRoot
   * would throw.
   */
  private val ast = object : LighterAST() {
    override fun getRoot(): LighterASTNode = throw UnsupportedOperationException()
    override fun getChildren(parent: LighterASTNode): List<LighterASTNode> = (parent as Node).children
  }

  private val characters = IElementType("XML_DATA_CHARACTERS", XMLLanguage.INSTANCE)

  private fun attribute(name: String, value: String) =
    Node(XmlElementType.XML_ATTRIBUTE, listOf(Token(XmlTokenType.XML_NAME, name), Token(XmlTokenType.XML_ATTRIBUTE_VALUE_TOKEN, value)))

  /**
   * Children are the attributes in the given order, then a text node with the characters, then a
   * whitespace text node; e.g. tag("bye", x, y) has four children.
   */
  private fun tag(text: String, vararg attributes: Node) =
    Node(XmlElementType.XML_TAG, attributes.toList() + Node(XmlElementType.XML_TEXT, listOf(Token(characters, text))) +
                                 Node(XmlElementType.XML_TEXT, listOf(Token(TokenType.WHITE_SPACE, "\n "))))

  @Test
  fun `tags hash alike whatever their attribute order, and their text counts until the index anonymizes it`() {
    val scope = DuplicateScope.EP_NAME.extensionList.single() as XMLDuplicateScope
    val cache = LighterAstNodeHashCache(scope, ast)
    val first = tag(" hello ", attribute("x", "1"), attribute("y", "2"))
    val second = tag("hello", attribute("y", "2"), attribute("x", "1"))
    val third = tag("bye", attribute("x", "1"), attribute("y", "2"))

    // The trailing whitespace-only text node counts as noise.
    assertTrue(scope.isNoise(ast, first.children.last()))
    // The tag with two attributes and text weighs 1.
    assertEquals(1, scope.weightOf(ast, first))
    // first and second differ in attribute order and in the spaces around hello, yet they hash the
    // same.
    assertEquals(cache.hashOf(first).hash, cache.hashOf(second).hash)
    assertNotEquals(cache.hashOf(first).hash, cache.hashOf(third).hash)

    val configurable = scope.createIndexConfigurable()
    // Finds the checkbox by its label; single fails unless exactly one checkbox matches.
    val text = configurable.createComponent().components.filterIsInstance<JCheckBox>().single { it.text == "Anonymize text" }
    text.isSelected = true
    assertTrue(configurable.isModified())
    // apply copies the checkbox state into the scope's index configuration, which is read back
    // below.
    configurable.apply()
    assertTrue(scope.indexConfiguration.anonymizeText)
    // A new cache computes the anonymized hashes instead of the one built before apply.
    val anonymized = LighterAstNodeHashCache(scope, ast)
    assertEquals(anonymized.hashOf(first).hash, anonymized.hashOf(third).hash)

    val state = scope.createDefaultConfiguration()
    // setOption writes through to the state object given to createOptionController.
    scope.createOptionController(state).setOption("minSize", 20)
    assertEquals(20, state.minSize)
  }
}
