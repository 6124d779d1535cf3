package app.tree;

import java.util.Comparator;

import app.reflect.Node;

/**
 * Puts the nodes that hold other nodes before the plain ones.
 */
class TypeComparator implements Comparator {
   public int compare(Object o1, Object o2) {
      return Integer.compare(rank((Node)o1), rank((Node)o2));
   }

   /**
    * Group nodes and nodes with a child graph rank 0, others 1. A node whose owner has no
    * NodeQuery counts as plain.
    */
   private static int rank(Node node) {
      NodeQuery query = NodeQuery.queryOf(node.getOwner());
      return query != null && (query.isGroupNode(node) || query.hasChildGraph(node)) ? 0 : 1;
   }
}
