/*
 * Key pairing any object with a Node: equal when both parts are equal, hashed as 31 times the
 * first hash plus the second; hashCode calls methods on both parts, so neither may be null.
 */
package app.layout2;

import app.reflect.Node;

class Pair2 {
   private final Object first;
   private final Node second;

   Pair2(Object first, Node second) {
      this.first = first;
      this.second = second;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         Pair2 pair = (Pair2)other;
         return this.first.equals(pair.first) && this.second.equals(pair.second);
      } else {
         return false;
      }
   }

   public int hashCode() {
      return 31 * this.first.hashCode() + this.second.hashCode();
   }
}
