/*
 * Gives a new ValueMap on each call.
 */
package app.util;

import app.reflect.ValueMap;

public final class MapFactory {
   private MapFactory() {
   }

   public static ValueMap createValueMap() {
      return new ValueMap();
   }
}
