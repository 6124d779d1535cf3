package app.graph.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.reflect.Cursor;

/**
 * The nodes of a cursor as an iterator, in order or reversed.
 */
public final class Traversals {
   private Traversals() {
   }

   public static Iterator nodesInOrder(Cursor nodes) {
      return list(nodes).iterator();
   }

   public static Iterator nodesReversed(Cursor nodes) {
      List list = list(nodes);
      Collections.reverse(list);
      return list.iterator();
   }

   private static List list(Cursor nodes) {
      List list = new ArrayList();
      for (; nodes.hasMore(); nodes.advance()) {
         list.add(nodes.next());
      }
      return list;
   }
}
