/*
 * Lookup that answers yes to any key: get returns Boolean.TRUE and getBool returns true, ignoring
 * the key.
 */
package app.layout2;

import app.util.LookupBase;

class AlwaysTrueMap extends LookupBase {
   private final FixedGroupLayoutStage2 owner;

   AlwaysTrueMap(FixedGroupLayoutStage2 owner) {
      this.owner = owner;
   }

   public Object get(Object key) {
      return Boolean.TRUE;
   }

   public boolean getBool(Object key) {
      return true;
   }
}
