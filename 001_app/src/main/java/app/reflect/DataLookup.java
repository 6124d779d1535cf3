package app.reflect;

/**
 * Values looked up by element.
 */
public interface DataLookup {
   Object get(Object key);

   /**
    * In NodeMap, a key with no value gives false.
    */
   boolean getBool(Object key);
}
