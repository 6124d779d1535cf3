package k.A;

/**
 * A graph as a holder of data providers and node maps, under the names the bus stages use.
 */
public interface F {
   /** The data provider registered under the key, or null. */
   Object J(Object key);

   /** Gives back a node map it made. */
   void J(T map);

   /** Removes the data provider registered under the key. */
   void k_11(Object key);
}
