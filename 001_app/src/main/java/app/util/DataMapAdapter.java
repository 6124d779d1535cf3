package app.util;

import app.reflect.DataMap;

/**
 * A data map that knows no values and keeps none; subclasses give the kinds of value they know and keep.
 */
public abstract class DataMapAdapter extends DataProviderAdapter implements DataMap {
   /**
    * Writes throw UnsupportedOperationException unless a subclass overrides them. Reads keep the
    * DataProviderAdapter defaults.
    */
   public void set(Object key, Object value) {
      throw new UnsupportedOperationException();
   }

   public void setInt(Object key, int value) {
      throw new UnsupportedOperationException();
   }
}
