package app.graph.edit;

/**
 * The role of an edge strategy that is installed on the edge when its profile becomes active.
 */
public interface Gm {
   /**
    * Called when the edge's profile becomes active, with its strategy provider.
    */
   void install(StrategyProvider provider);
}
