/*
 * Exposes a delegate group node hider through the public GroupNodeHider interface. The
 * empty-group-node flag passes straight through. The graph and the bounds calculator are unwrapped
 * on the way in, and the calculator is wrapped on the way out. This class holds no state between
 * hideGroupNodes and unhideGroupNodes, so whatever ties those two calls together lives in the
 * delegate.
 */
package com.intellij.openapi.graph.impl.layout.grouping;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.impl.layout.AbstractLayoutStageImpl;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.grouping.GroupBoundsCalculator;
import com.intellij.openapi.graph.layout.grouping.GroupNodeHider;

import k.a.kx;

public class GroupNodeHiderImpl extends AbstractLayoutStageImpl implements GroupNodeHider
{
  /**
   * The same object passed to super(delegee), kept with its concrete hider type for the
   * hider-specific calls below.
   */
  private final app.layout2.GroupNodeHider _delegee;

  public GroupNodeHiderImpl(final app.layout2.GroupNodeHider delegee)
  {
    super(delegee);
    _delegee = delegee;
  }


  public boolean isHidingEmptyGroupNodes()
  {
    return _delegee.isHidingEmptyGroupNodes();
  }

  public void setHidingEmptyGroupNodes(final boolean _b)
  {
    _delegee.setHidingEmptyGroupNodes(_b);
  }

  public void hideGroupNodes(final LayoutGraph _layoutGraph)
  {
    _delegee.hideGroupNodes((kx) GraphBase.unwrap(_layoutGraph, kx.class));
  }

  public void unhideGroupNodes(final LayoutGraph _layoutGraph)
  {
    _delegee.unhideGroupNodes((kx) GraphBase.unwrap(_layoutGraph, kx.class));
  }

  public void setGroupBoundsCalculator(final GroupBoundsCalculator _groupBoundsCalculator)
  {
    // The public calculator is unwrapped and cast to app.layout2.GroupBoundsCalculator; the cast
    // throws ClassCastException if unwrap yields an object of another type.
    _delegee.setGroupBoundsCalculator(
        (app.layout2.GroupBoundsCalculator) GraphBase.unwrap(_groupBoundsCalculator, app.layout2.GroupBoundsCalculator.class));
  }

  public GroupBoundsCalculator getGroupBoundsCalculator()
  {
    return (GroupBoundsCalculator) GraphBase.wrap(_delegee.getGroupBoundsCalculator(),
                                                  GroupBoundsCalculator.class);
  }

  public boolean canLayout(final LayoutGraph _layoutGraph)
  {
    return _delegee.canLayout((kx) GraphBase.unwrap(_layoutGraph, kx.class));
  }

  public void doLayout(final LayoutGraph _layoutGraph)
  {
    _delegee.doLayout((kx) GraphBase.unwrap(_layoutGraph, kx.class));
  }
}
