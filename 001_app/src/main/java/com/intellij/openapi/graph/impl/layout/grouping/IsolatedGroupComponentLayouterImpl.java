/*
 * Adapts a delegate isolated-group component layouter to the public interface. It overrides only
 * doLayout, which unwraps the layout graph and hands it to the narrower delegate; all other
 * behaviour comes from ComponentLayouterImpl.
 */
package com.intellij.openapi.graph.impl.layout.grouping;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.impl.layout.ComponentLayouterImpl;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.grouping.IsolatedGroupComponentLayouter;

import k.a.kx;

public class IsolatedGroupComponentLayouterImpl extends ComponentLayouterImpl implements IsolatedGroupComponentLayouter
{
  /**
   * The same object given to ComponentLayouterImpl, held with its concrete type so doLayout
   * reaches the isolated-group delegate directly.
   */
  private final app.layout2.IsolatedGroupComponentLayouter _delegee;

  public IsolatedGroupComponentLayouterImpl(final app.layout2.IsolatedGroupComponentLayouter delegee)
  {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public void doLayout(final LayoutGraph _layoutGraph)
  {
    _delegee.doLayout((kx) GraphBase.unwrap(_layoutGraph,kx.class));
  }
}
