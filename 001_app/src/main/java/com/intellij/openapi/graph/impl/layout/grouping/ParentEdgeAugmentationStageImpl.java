/*
 * Adapts a delegate parent edge augmentation stage to the public layout stage interface. canLayout
 * and doLayout each unwrap the layout graph and forward it, and the class keeps no state besides
 * the delegate.
 */
package com.intellij.openapi.graph.impl.layout.grouping;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.impl.layout.AbstractLayoutStageImpl;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.grouping.ParentEdgeAugmentationStage;

import k.a.kx;

public class ParentEdgeAugmentationStageImpl extends AbstractLayoutStageImpl implements ParentEdgeAugmentationStage
{
  private final app.layout2.ParentEdgeAugmentationStage _delegee;

  public ParentEdgeAugmentationStageImpl(final app.layout2.ParentEdgeAugmentationStage delegee)
  {
    super(delegee);
    _delegee = delegee;
  }


  public boolean canLayout(final LayoutGraph _layoutGraph)
  {
    // The answer comes straight from the delegate; this wrapper adds no checks of its own.
    return _delegee.canLayout((kx) GraphBase.unwrap(_layoutGraph,kx.class));
  }

  public void doLayout(final LayoutGraph _layoutGraph)
  {
    _delegee.doLayout((kx) GraphBase.unwrap(_layoutGraph,kx.class));
  }
}
