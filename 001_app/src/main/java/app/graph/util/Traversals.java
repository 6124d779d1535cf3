/*
 * Copies the nodes of a cursor into a list and hands out an iterator over them, in cursor order or
 * reversed.
 */
package app.graph.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.reflect.NodeCursor;

/**
 * The nodes of a cursor as an iterator, in order or reversed.
 */
public final class Traversals {
   private Traversals() {
   }

   public static Iterator nodesInOrder(NodeCursor nodes) {
      return list(nodes).iterator();
   }

   public static Iterator nodesReversed(NodeCursor nodes) {
      List list = list(nodes);
      Collections.reverse(list);
      return list.iterator();
   }

   private static List list(NodeCursor nodes) {
      List list = new ArrayList();
      // Advances the given cursor itself, so the cursor is left past its last node afterwards.
      for (; nodes.ok(); nodes.next()) {
         list.add(nodes.node());
      }
      return list;
   }
}
