/*
 * Extends the insets calculator wrapper with minimum-size settings: x and y alignment, a minimum
 * node size data provider key and a default minimum size, all forwarded to the delegate.
 * calculateBounds is overridden to call the delegate through this class's narrower field. The
 * YDimension default is unwrapped on set and wrapped on get.
 */
package com.intellij.openapi.graph.impl.layout.grouping;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.geom.YDimension;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.grouping.MinimumSizeGroupBoundsCalculator;

import java.awt.geom.Rectangle2D;

import k.A.W;
import k.A.e;
import k.J.c;
import k.a.kx;

public class MinimumSizeGroupBoundsCalculatorImpl extends InsetsGroupBoundsCalculatorImpl implements MinimumSizeGroupBoundsCalculator
{
  /**
   * The same object as the superclass's private delegate, retyped here so the minimum-size members
   * can be reached.
   */
  private final app.layout2.MinimumSizeGroupBoundsCalculator _delegee;

  public MinimumSizeGroupBoundsCalculatorImpl(final app.layout2.MinimumSizeGroupBoundsCalculator delegee)
  {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public Rectangle2D calculateBounds(final LayoutGraph _layoutGraph, final Node _node, final NodeList _nodeList)
  {
    return _delegee.J((kx) GraphBase.unwrap(_layoutGraph,kx.class),(e) GraphBase.unwrap(_node,e.class),(W) GraphBase.unwrap(_nodeList,W.class));
  }

  public double getXAlignment()
  {
    return _delegee.J_6();
  }

  /**
   * X alignment is read through J_6 but written through k(double), and y alignment through k_4 and
   * J(double); the pairing exists only in this class.
   */
  public void setXAlignment(final double _v)
  {
    _delegee.k(_v);
  }

  public double getYAlignment()
  {
    return _delegee.k_4();
  }

  public void setYAlignment(final double _v)
  {
    _delegee.J(_v);
  }

  public Object getMinimumNodeSizeDPKey()
  {
    return GraphBase.wrap(_delegee.k_5(),Object.class);
  }

  public void setMinimumNodeSizeDPKey(final Object _o)
  {
    _delegee.k(GraphBase.unwrap(_o,Object.class));
  }

  public void setDefaultMinimumNodeSize(final YDimension _yDimension)
  {
    // The YDimension is unwrapped and cast to c. The delegate's J name also takes boolean, Insets,
    // double and Object arguments, so the argument's static type picks which overload runs.
    _delegee.J((c) GraphBase.unwrap(_yDimension,c.class));
  }

  public YDimension getDefaultMinimumNodeSize()
  {
    return (YDimension) GraphBase.wrap(_delegee.J_7(),YDimension.class);
  }
}
