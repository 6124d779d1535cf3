package app.tree;

import java.util.Comparator;

import app.reflect.Node;

/**
 * Orders nodes by their depth in the hierarchy, the outer ones first.
 */
class ParentComparator implements Comparator {
   private final NodeQuery source;

   ParentComparator(NodeQuery source) {
      this.source = source;
   }

   /**
    * Fewer ancestors sort first. Equal depths compare as 0, so the sort in use decides their
    * order.
    */
   public int compare(Object o1, Object o2) {
      return Integer.compare(this.source.ancestorPath(o1).length, this.source.ancestorPath(o2).length);
   }
}
