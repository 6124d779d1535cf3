// Stand-in for the host platform: builds a syntax tree from a lexer's tokens and a parser's markers (white space and comments go between the nodes).
package com.intellij.lang.impl;

import com.intellij.lang.ASTNode;
import com.intellij.lang.ParserDefinition;
import com.intellij.lang.PsiBuilder;
import com.intellij.lexer.Lexer;
import com.intellij.psi.TokenType;
import com.intellij.psi.impl.source.tree.CompositeElement;
import com.intellij.psi.impl.source.tree.FileElement;
import com.intellij.psi.impl.source.tree.LeafPsiElement;
import com.intellij.psi.impl.source.tree.TreeElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.IFileElementType;
import com.intellij.psi.tree.TokenSet;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;

/**
 * Lexes the whole text up front, keeps markers in a list and builds the tree only in getTreeBuilt,
 * where white space and comments always stay outside node edges; markers never done are skipped
 * silently, while the platform builder reports such a tree as unbalanced.
 */
public class PsiBuilderImpl implements PsiBuilder {
  private final CharSequence myText;
  private final List<IElementType> myRawTypes = new ArrayList<>();
  private final List<int[]> myRawRanges = new ArrayList<>();
  private final List<Integer> mySignificant = new ArrayList<>();
  private final List<MarkerImpl> myMarkers = new ArrayList<>();
  private int myCurrent;
  private int myDoneCounter;

  public PsiBuilderImpl(ParserDefinition parserDefinition, Lexer lexer, CharSequence text) {
    myText = text;
    TokenSet skipped = TokenSet.orSet(parserDefinition.getWhitespaceTokens(), parserDefinition.getCommentTokens());
    lexer.start(text, 0, text.length(), 0);
    for (IElementType type = lexer.getTokenType(); type != null; lexer.advance(), type = lexer.getTokenType()) {
      if (!skipped.contains(type)) mySignificant.add(myRawTypes.size());
      myRawTypes.add(type);
      myRawRanges.add(new int[]{lexer.getTokenStart(), lexer.getTokenEnd()});
    }
  }

  @Override
  public IElementType getTokenType() {
    return eof() ? null : myRawTypes.get(mySignificant.get(myCurrent));
  }

  @Override
  public String getTokenText() {
    if (eof()) return null;
    int[] range = myRawRanges.get(mySignificant.get(myCurrent));
    return myText.subSequence(range[0], range[1]).toString();
  }

  @Override
  public void advanceLexer() {
    if (!eof()) myCurrent++;
  }

  @Override
  public boolean eof() {
    return myCurrent >= mySignificant.size();
  }

  @Override
  public IElementType lookAhead(int steps) {
    int index = myCurrent + steps;
    return index < mySignificant.size() ? myRawTypes.get(mySignificant.get(index)) : null;
  }

  @Override
  public Marker mark() {
    MarkerImpl marker = new MarkerImpl(myCurrent);
    myMarkers.add(marker);
    return marker;
  }

  @Override
  public void error(String messageText) {
    MarkerImpl marker = (MarkerImpl)mark();
    marker.error(messageText);
  }

  /** The raw lexeme index where a node starting at the significant token begins. */
  private int rawStart(int token) {
    return token < mySignificant.size() ? mySignificant.get(token) : myRawTypes.size();
  }

  /** The raw lexeme index after a node ending before the significant token. */
  private int rawEnd(int startToken, int endToken) {
    return endToken == startToken ? rawStart(startToken) : mySignificant.get(endToken - 1) + 1;
  }

  @Override
  public ASTNode getTreeBuilt() {
    List<MarkerImpl> done = new ArrayList<>();
    MarkerImpl root = null;
    for (MarkerImpl marker : myMarkers) {
      if (marker.myType == null) continue;
      if (marker.myType instanceof IFileElementType) root = marker;
      else done.add(marker);
    }
    // A made-up FILE root stands in when no marker is done with a file element type; the platform
    // builder instead fails when the parser left no markers.
    CompositeElement rootNode = root != null ? new FileElement(root.myType) : new FileElement(new IElementType("FILE", null));
    for (MarkerImpl marker : done) {
      marker.myRawStart = rawStart(marker.myStart);
      marker.myRawEnd = rawEnd(marker.myStart, marker.myEnd);
    }
    done.sort(Comparator.<MarkerImpl>comparingInt(m -> m.myRawStart).thenComparing(m -> -m.myRawEnd).thenComparing(m -> -m.myDoneOrder));
    Deque<CompositeElement> stack = new ArrayDeque<>();
    Deque<Integer> ends = new ArrayDeque<>();
    stack.push(rootNode);
    ends.push(Integer.MAX_VALUE);
    int next = 0;
    for (int raw = 0; raw <= myRawTypes.size(); raw++) {
      while (ends.peek() <= raw && stack.size() > 1) {
        stack.pop();
        ends.pop();
      }
      while (next < done.size() && done.get(next).myRawStart == raw) {
        MarkerImpl marker = done.get(next++);
        CompositeElement node = new CompositeElement(marker.myType);
        // The error text is kept as user data on a plain composite node; the platform builder
        // makes a PsiErrorElement that carries the description.
        node.putUserData(ERROR_MESSAGE, marker.myErrorMessage);
        setOffset(node, raw);
        stack.peek().rawAddChild(node);
        if (marker.myRawEnd > raw) {
          stack.push(node);
          ends.push(marker.myRawEnd);
        }
      }
      if (raw == myRawTypes.size()) break;
      int[] range = myRawRanges.get(raw);
      LeafPsiElement leaf = new LeafPsiElement(myRawTypes.get(raw), myText.subSequence(range[0], range[1]));
      setOffset(leaf, range[0]);
      stack.peek().rawAddChild(leaf);
    }
    return rootNode;
  }

  /** The message of an error node. */
  public static final com.intellij.openapi.util.Key<String> ERROR_MESSAGE = com.intellij.openapi.util.Key.create("PsiBuilder.error");

  private void setOffset(TreeElement node, int rawOrOffset) {
    int offset = node instanceof LeafPsiElement ? rawOrOffset : rawOrOffset < myRawRanges.size() ? myRawRanges.get(rawOrOffset)[0] : myText.length();
    node.myStartOffset = offset;
  }

  private final class MarkerImpl implements Marker {
    private int myStart;
    private int myEnd;
    private IElementType myType;
    private String myErrorMessage;
    private int myDoneOrder;
    private int myRawStart;
    private int myRawEnd;

    MarkerImpl(int start) {
      myStart = start;
    }

    @Override
    public Marker precede() {
      MarkerImpl marker = new MarkerImpl(myStart);
      myMarkers.add(myMarkers.indexOf(this), marker);
      return marker;
    }

    @Override
    public void drop() {
      myMarkers.remove(this);
    }

    @Override
    public void rollbackTo() {
      myCurrent = myStart;
      int index = myMarkers.indexOf(this);
      if (index >= 0) myMarkers.subList(index, myMarkers.size()).clear();
    }

    @Override
    public void done(IElementType type) {
      myType = type;
      myEnd = myCurrent;
      myDoneOrder = myDoneCounter++;
    }

    @Override
    public void error(String message) {
      myErrorMessage = message;
      done(TokenType.ERROR_ELEMENT);
    }
  }
}
