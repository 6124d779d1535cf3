package app.util;

import app.reflect.DataProvider;

/**
 * A data provider that knows no values; subclasses give the kinds of value they know.
 */
public abstract class DataProviderAdapter implements DataProvider {
   /**
    * Every key gives the type's default, so an unknown key can't be told from a stored null, false
    * or 0.
    */
   public Object get(Object key) {
      return null;
   }

   public boolean getBool(Object key) {
      return false;
   }

   public int getInt(Object key) {
      return 0;
   }

   public double getDouble(Object key) {
      return 0.0;
   }
}
