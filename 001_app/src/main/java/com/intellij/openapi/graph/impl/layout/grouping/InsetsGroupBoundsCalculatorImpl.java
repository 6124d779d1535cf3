/*
 * Adapts a delegate insets-based group bounds calculator to the public interface. It forwards
 * three boolean switches (node labels, edge labels, node halos), the default insets and an insets
 * data provider key to the delegate. calculateBounds unwraps the graph, node and node list and
 * returns the delegate's rectangle.
 */
package com.intellij.openapi.graph.impl.layout.grouping;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.grouping.InsetsGroupBoundsCalculator;

import java.awt.Insets;
import java.awt.geom.Rectangle2D;

import k.A.W;
import k.A.e;
import k.a.kx;

public class InsetsGroupBoundsCalculatorImpl extends GraphBase implements InsetsGroupBoundsCalculator
{
  private final app.layout2.InsetsGroupBoundsCalculator _delegee;

  public InsetsGroupBoundsCalculatorImpl(final app.layout2.InsetsGroupBoundsCalculator delegee)
  {
    super(delegee);
    _delegee = delegee;
  }


  /**
   * The delegate's boolean getters and setters do not pair by name: node labels are read through
   * k() but written through J(boolean). The pairing for each flag therefore exists only in this
   * class, so check both ends when editing one.
   */
  public boolean isConsiderNodeLabelsEnabled()
  {
    return _delegee.k();
  }

  public void setConsiderNodeLabelsEnabled(final boolean _b)
  {
    _delegee.J(_b);
  }

  public boolean isConsiderEdgeLabelsEnabled()
  {
    return _delegee.J();
  }

  public void setConsiderEdgeLabelsEnabled(final boolean _b)
  {
    _delegee.p(_b);
  }

  public boolean isConsiderNodeHalosEnabled()
  {
    return _delegee.p();
  }

  public void setConsiderNodeHalosEnabled(final boolean _b)
  {
    _delegee.k(_b);
  }

  public Rectangle2D calculateBounds(final LayoutGraph _layoutGraph, final Node _node,
                                     final NodeList _nodeList)
  {
    return _delegee.J(
        (kx) GraphBase.unwrap(_layoutGraph, kx.class),
        (e) GraphBase.unwrap(_node, e.class),
        (W) GraphBase.unwrap(_nodeList, W.class));
  }

  public void setDefaultInsets(final Insets _insets)
  {
    // Insets is a java.awt type, so it passes through without wrapping, and no copy is made in
    // this class.
    _delegee.J(_insets);
  }

  public Insets getDefaultInsets()
  {
    return _delegee.J_4();
  }

  public void setGroupNodeInsetsDPKey(final Object _o)
  {
    // The key goes through unwrap here and through wrap in the getter, both with Object as the
    // target, so no cast narrows it and any key object is accepted.
    _delegee.J(
        GraphBase.unwrap(_o, Object.class));
  }

  public Object getGroupNodeInsetsDPKey()
  {
    return GraphBase.wrap(_delegee.J_5(),
                          Object.class);
  }
}
