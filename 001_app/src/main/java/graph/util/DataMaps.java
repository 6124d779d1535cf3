package graph.util;

import java.util.Map;

import graph.base.DataMap;

public final class DataMaps {
   private DataMaps() {
   }

   /** A map that gives every element the same value. */
   public static DataMap constant(final Object value) {
      return new DataMap() {
         public Object get(Object key) {
            return value;
         }

         public boolean getBool(Object key) {
            return Boolean.TRUE.equals(value);
         }
      };
   }

   /** A map that reads the given map. */
   public static DataMap of(final Map values) {
      return new DataMap() {
         public Object get(Object key) {
            return values.get(key);
         }

         public boolean getBool(Object key) {
            return Boolean.TRUE.equals(values.get(key));
         }
      };
   }
}
