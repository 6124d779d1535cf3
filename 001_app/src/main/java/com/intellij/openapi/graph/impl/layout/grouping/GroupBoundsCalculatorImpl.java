/*
 * Puts a delegate group bounds calculator behind the public GroupBoundsCalculator interface. It
 * converts the graph, group node and node list into the delegate's types and returns the
 * delegate's rectangle as is.
 */
package com.intellij.openapi.graph.impl.layout.grouping;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.grouping.GroupBoundsCalculator;

import java.awt.geom.Rectangle2D;

import k.A.W;
import k.A.e;
import k.a.kx;

public class GroupBoundsCalculatorImpl extends GraphBase implements GroupBoundsCalculator
{
  private final app.layout2.GroupBoundsCalculator _delegee;

  public GroupBoundsCalculatorImpl(final app.layout2.GroupBoundsCalculator delegee)
  {
    super(delegee);
    _delegee = delegee;
  }


  public Rectangle2D calculateBounds(final LayoutGraph _layoutGraph, final Node _node, final NodeList _nodeList)
  {
    // All three arguments are unwrapped before the call; Rectangle2D is a java.awt type, so the
    // result needs no wrapping on the way back.
    return _delegee.J((kx) GraphBase.unwrap(_layoutGraph,kx.class),(e) GraphBase.unwrap(_node,e.class),(W) GraphBase.unwrap(_nodeList,W.class));
  }
}
