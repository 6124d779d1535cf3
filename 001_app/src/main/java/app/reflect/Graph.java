package app.reflect;

/**
 * A graph as a maker of temporary maps and a holder of data providers.
 */
public interface Graph {
   DataProvider getDataProvider(Object key);

   void addDataProvider(Object key, DataProvider provider);

   void removeDataProvider(Object key);

   /**
    * Each create call pairs with a dispose call that takes the map back.
    */
   NodeMap createNodeMap();

   void disposeNodeMap(NodeMap map);

   EdgeMap createEdgeMap();

   void disposeEdgeMap(EdgeMap map);
}
