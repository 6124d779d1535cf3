/*
 * Passes a layouter's calls on to a library EdgeRouter, turning the API graph into the library
 * graph first.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.Layouter;

/**
 * A layouter of the platform graph API over a layouter of the library.
 */
public class AbstractLayoutStageImpl extends GraphBase implements Layouter {
   /**
    * Typed copy of the object the superclass also holds.
    */
   private final app.layout.EdgeRouter delegee;

   public AbstractLayoutStageImpl(app.layout.EdgeRouter delegee) {
      super(delegee);
      this.delegee = delegee;
   }

   public boolean canLayout(LayoutGraph graph) {
      // A graph that is no wrapper is cast as it is; one not of type LayoutGraph2 throws
      // ClassCastException.
      return this.delegee.canLayout((app.layout.LayoutGraph2)GraphBase.unwrap(graph, app.layout.LayoutGraph2.class));
   }

   public void doLayout(LayoutGraph graph) {
      this.delegee.doLayout((app.layout.LayoutGraph2)GraphBase.unwrap(graph, app.layout.LayoutGraph2.class));
   }
}
