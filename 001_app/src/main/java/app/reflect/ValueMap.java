/*
 * Stores doubles per key in a HashMap, so keys match by equals; a key that was never set reads as
 * 0.0.
 */
package app.reflect;

import java.util.HashMap;
import java.util.Map;

/**
 * Numbers kept per object.
 */
public class ValueMap {
   private final Map values = new HashMap();

   public double getDouble(Object key) {
      Object value = this.values.get(key);
      return value == null ? 0.0 : ((Double)value).doubleValue();
   }

   public void setDouble(Object key, double value) {
      this.values.put(key, Double.valueOf(value));
   }
}
