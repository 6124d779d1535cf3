package com.intellij.openapi.graph.layout;

/**
 * A layouter of the platform graph API.
 */
public interface Layouter {
   /**
    * Tells whether doLayout can take this graph.
    */
   boolean canLayout(LayoutGraph graph);

   void doLayout(LayoutGraph graph);
}
