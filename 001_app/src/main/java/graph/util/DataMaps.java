package graph.util;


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
            // true only when the value is Boolean.TRUE; null or any other value gives false.
            return Boolean.TRUE.equals(value);
         }
      };
   }
}
