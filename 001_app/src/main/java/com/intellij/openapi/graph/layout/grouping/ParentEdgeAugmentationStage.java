package com.intellij.openapi.graph.layout.grouping;

import com.intellij.openapi.graph.layout.LayoutGraph;

/**
 * The parent edge augmentation stage of the platform graph API.
 */
public interface ParentEdgeAugmentationStage extends com.intellij.openapi.graph.layout.Layouter {
   /**
    * Same signatures as in Layouter.
    */
   boolean canLayout(LayoutGraph layoutGraph);

   void doLayout(LayoutGraph layoutGraph);
}
