/*
 * Adapts a delegate recursive group layouter to the public RecursiveGroupLayouter interface. It
 * forwards four boolean options (sketch, automatic port candidates, replacing port constraints,
 * empty groups), an inter-edge router, an inter-edge data provider key and a group bounds
 * calculator. Object-valued settings are unwrapped on set and wrapped on get. canLayout and
 * doLayout hand the unwrapped layout graph to the delegate.
 */
package com.intellij.openapi.graph.impl.layout.grouping;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.impl.layout.AbstractLayoutStageImpl;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.layout.grouping.GroupBoundsCalculator;
import com.intellij.openapi.graph.layout.grouping.RecursiveGroupLayouter;

import k.a.Ja;
import k.a.kx;

public class RecursiveGroupLayouterImpl extends AbstractLayoutStageImpl implements RecursiveGroupLayouter
{
  /**
   * The same object passed to AbstractLayoutStageImpl, kept with its concrete type for the option
   * accessors below.
   */
  private final app.layout2.RecursiveGroupLayouter _delegee;

  public RecursiveGroupLayouterImpl(final app.layout2.RecursiveGroupLayouter delegee)
  {
    super(delegee);
    _delegee = delegee;
  }


  public boolean isConsiderSketchEnabled()
  {
    // Getters and setters map to unrelated delegate names: sketch reads k() but writes v(boolean),
    // and empty groups reads v() but writes p(boolean). A name reused across options says nothing
    // about the pairing, so check each pair here.
    return _delegee.k();
  }

  public void setConsiderSketchEnabled(final boolean _b)
  {
    _delegee.v(_b);
  }

  public boolean isAutoAssignPortCandidatesEnabled()
  {
    return _delegee.p();
  }

  public void setAutoAssignPortCandidatesEnabled(final boolean _b)
  {
    _delegee.k(_b);
  }

  public boolean isReplacingPortConstraintsEnabled()
  {
    return _delegee.J_5();
  }

  public void setReplacingPortConstraintsEnabled(final boolean _b)
  {
    _delegee.J(_b);
  }

  public boolean isConsiderEmptyGroupsEnabled()
  {
    return _delegee.v();
  }

  public void setConsiderEmptyGroupsEnabled(final boolean _b)
  {
    _delegee.p(_b);
  }

  public Layouter getInterEdgeRouter()
  {
    return (Layouter) GraphBase.wrap(_delegee.k_4(),Layouter.class);
  }

  public void setInterEdgeRouter(final Layouter _layouter)
  {
    // The router is unwrapped and cast to Ja, the same type FixedGroupLayoutStageImpl uses for its
    // orthogonal router.
    _delegee.k((Ja) GraphBase.unwrap(_layouter,Ja.class));
  }

  public Object getInterEdgesDpKey()
  {
    return GraphBase.wrap(_delegee.J_6(),Object.class);
  }

  public void setInterEdgesDpKey(final Object _o)
  {
    // The key passes through unwrap and wrap with Object as the target, so any key object is
    // accepted without a cast.
    _delegee.J(GraphBase.unwrap(_o,Object.class));
  }

  public boolean canLayout(final LayoutGraph _layoutGraph)
  {
    return _delegee.canLayout((kx) GraphBase.unwrap(_layoutGraph,kx.class));
  }

  public void doLayout(final LayoutGraph _layoutGraph)
  {
    _delegee.doLayout((kx) GraphBase.unwrap(_layoutGraph,kx.class));
  }

  public GroupBoundsCalculator getGroupBoundsCalculator()
  {
    return (GroupBoundsCalculator) GraphBase.wrap(_delegee.J_9(),GroupBoundsCalculator.class);
  }

  public void setGroupBoundsCalculator(final GroupBoundsCalculator _groupBoundsCalculator)
  {
    // The calculator is unwrapped to the delegate's own calculator type before the call;
    // getGroupBoundsCalculator wraps the J_9 result back.
    _delegee.J((app.layout2.GroupBoundsCalculator) GraphBase.unwrap(_groupBoundsCalculator,app.layout2.GroupBoundsCalculator.class));
  }
}
