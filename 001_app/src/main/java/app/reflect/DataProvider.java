package app.reflect;

/**
 * Values looked up by element, as the layout stages read them from their graph.
 */
public interface DataProvider extends DataLookup {
   /**
    * In NodeMap, a key with no value gives 0.
    */
   int getInt(Object key);

   double getDouble(Object key);
}
