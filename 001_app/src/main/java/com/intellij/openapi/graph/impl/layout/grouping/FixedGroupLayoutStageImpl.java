/*
 * Adapts a delegate layout stage of type P to the FixedGroupLayoutStage interface. Each method
 * unwraps its public-API arguments with GraphBase.unwrap, calls the delegate, and wraps any object
 * result back with GraphBase.wrap. The inter-edge routing style byte passes through in both
 * directions unchanged.
 */
package com.intellij.openapi.graph.impl.layout.grouping;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.impl.layout.AbstractLayoutStageImpl;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.layout.grouping.FixedGroupLayoutStage;

import k.a.Ja;
import k.a.kx;
import app.layout2.P;

public class FixedGroupLayoutStageImpl extends AbstractLayoutStageImpl implements FixedGroupLayoutStage
{
  /**
   * The same object handed to the superclass constructor, kept here with type P so the P-specific
   * members below can be reached.
   */
  private final P _delegee;

  public FixedGroupLayoutStageImpl(final P delegee)
  {
    super(delegee);
    _delegee = delegee;
  }


  public void setInterEdgeRoutingStyle(final byte _b)
  {
    _delegee.J(_b);
  }

  public byte getInterEdgeRoutingStyle()
  {
    return _delegee.J_5();
  }

  public void setOrthogonalEdgeRouter(final Layouter _layouter)
  {
    // The router is unwrapped and cast to Ja; if unwrap yields an object of another type, the cast
    // throws ClassCastException.
    _delegee.k((Ja) GraphBase.unwrap(_layouter,Ja.class));
  }

  public Layouter getOrthogonalEdgeRouter()
  {
    return (Layouter) GraphBase.wrap(_delegee.k(),Layouter.class);
  }

  public boolean canLayout(final LayoutGraph _layoutGraph)
  {
    return _delegee.canLayout((kx) GraphBase.unwrap(_layoutGraph,kx.class));
  }

  public void doLayout(final LayoutGraph _layoutGraph)
  {
    _delegee.doLayout((kx) GraphBase.unwrap(_layoutGraph,kx.class));
  }
}
