package app.reflect;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Values kept per node.
 */
public class NodeMap implements DataLookup {
   private final Map values = new IdentityHashMap();

   public Object get(Object node) {
      return this.values.get(node);
   }

   public boolean getBool(Object node) {
      return Boolean.TRUE.equals(this.values.get(node));
   }

   public void set(Object node, Object value) {
      this.values.put(node, value);
   }

   public int getInt(Object node) {
      Object value = this.values.get(node);
      return value == null ? 0 : ((Integer)value).intValue();
   }

   public void setInt(Object node, int value) {
      this.values.put(node, Integer.valueOf(value));
   }
}
