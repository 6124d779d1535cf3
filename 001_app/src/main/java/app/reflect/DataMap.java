package app.reflect;

/**
 * Values kept per element that can be read and written.
 */
public interface DataMap extends DataProvider {
   void set(Object key, Object value);

   /**
    * Stores an int that getInt reads back.
    */
   void setInt(Object key, int value);
}
