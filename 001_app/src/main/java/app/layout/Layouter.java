package app.layout;

/**
 * A layout algorithm, with the keys of the data providers that give node and edge ids.
 */
public interface Layouter extends LayoutAlgorithm {
   /**
    * Interface fields, so these are implicitly public, static and final.
    */
   Object NODE_ID_KEY = "NODE_ID_KEY";
   Object EDGE_ID_KEY = "EDGE_ID_KEY";
}
