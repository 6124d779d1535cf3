package app.util;

/**
 * A map of values by key that subclasses fill in by overriding the getters they serve; the
 * others refuse.
 */
public abstract class LookupBase implements app.reflect.DataLookup {
   /**
    * Every getter throws unless overridden. Unlike DataProviderAdapter, a kind that is not served
    * fails instead of giving a default.
    */
   public Object get(Object key) {
      throw new UnsupportedOperationException();
   }

   public boolean getBool(Object key) {
      throw new UnsupportedOperationException();
   }

   public int getInt(Object key) {
      throw new UnsupportedOperationException();
   }

   public double getDouble(Object key) {
      throw new UnsupportedOperationException();
   }
}
