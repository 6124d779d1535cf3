package app.ranking;

import app.reflect.Graph2;

/**
 * The settings of a ranking round of a graph; a round keeps nothing for the next one.
 */
final class Options {
   private final Graph2 graph;

   private Options(Graph2 graph) {
      this.graph = graph;
   }

   /**
    * Each call makes a new instance, so no round shares settings with another.
    */
   static Options of(Graph2 graph) {
      return new Options(graph);
   }

   /** Starts a new round. */
   void reset() {
   }
}
