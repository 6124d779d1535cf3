/*
 * Orders nodes by asking each node's owning GraphModel for its sort key and comparing the two
 * keys, so both owners must be GraphModel instances.
 */
package app.tree;

import java.util.Comparator;

import app.graph.edit.GraphModel;
import app.reflect.Node;

class KeyComparator implements Comparator {
  public int compare(Object o1, Object o2) {
    Node n1 = (Node) o1;
    Node n2 = (Node) o2;
    GraphModel g1 = (GraphModel) n1.getOwner();
    GraphModel g2 = (GraphModel) n2.getOwner();
    return g1.sortKey(n1).compareTo(g2.sortKey(n2));
  }
}
