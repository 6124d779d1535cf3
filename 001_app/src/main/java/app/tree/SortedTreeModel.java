/*
 * Presents a nested graph hierarchy from a NodeQuery as a Swing TreeModel whose root is the
 * query's root graph, with the children of each parent held in their own list. The constructor
 * registers a TreeEventDispatcher on the query and fills the lists depth-first; the dispatcher
 * then keeps them current through the package-level static accessors and fires the tree events.
 * Each node's parent is resolved once through the query and cached. Graph selection is captured in
 * selectedNodes before structural updates and set again afterwards, and a comparator, when set,
 * keeps each list sorted by binary-search insertion.
 */
package app.tree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import app.graph.edit.GraphModel;
import app.reflect.CellList;
import app.reflect.Cursor;
import app.reflect.Graph2;
import app.reflect.Node;
import app.util.Ints;

/**
 * {@link javax.swing.tree.TreeModel} implementation sorting nodes by
 * the associated {@link Comparator}.
 *
 * @see javax.swing.JTree
 * @see Comparator
 **/
public class SortedTreeModel implements TreeModel {
  NodeQuery source;
  ArrayList listeners;
  /**
   * Maps each parent object to the ArrayList of its child nodes; childList creates an entry on
   * first access.
   */
  Map childrenByNode;
  /**
   * Caches each node's parent as resolved by parentOf; removeNode drops the entry so the next
   * insertion resolves the parent afresh.
   */
  Map valuesByNode;
  /**
   * Selected nodes recorded before they move or before a batch is released, to be selected again
   * by applySelection.
   */
  Set selectedNodes;
  TreeEventDispatcher eventDispatcher;
  Comparator comparator;
  /**
   * True while applySelection runs, so rebuildSelection and applySelection calls reached during it
   * return without effect.
   */
  boolean selecting;

  private static final byte KIND_ZERO = 0;
  private static final byte KIND_ONE = 1;
  private static final byte KIND_TWO = 2;
  private static final byte KIND_THREE = 3;

  /**
   * Creates a new tree model for the given node query.
   *
   * @param source The query providing the node hierarchy, may not be {@code null}.
   **/
  public SortedTreeModel(NodeQuery source) {
    this.source = source;
    eventDispatcher = new TreeEventDispatcher(this);
    listeners = new ArrayList();
    childrenByNode = new HashMap();
    valuesByNode = new HashMap();
    selectedNodes = new HashSet();
    source.addListener(eventDispatcher);
    // No comparator is set yet, so the lists start in each graph's node order.
    loadChildren(source.rootGraph());
  }

  /**
   * Releases the model's state and stops listening to the query.
   **/
  public void dispose() {
    // After this, addTreeModelListener and the child accessors fail on the null fields;
    // removeTreeModelListener checks for it.
    listeners = null;
    childrenByNode = null;
    valuesByNode = null;
    selectedNodes = null;
    source.removeListener(eventDispatcher);
    source = null;
    eventDispatcher = null;
  }

  /**
   * Depth-first: each node is filed under its parent before its child graph is loaded, so nested
   * nodes get list entries too.
   */
  private void loadChildren(Graph2 graph) {
    boolean stop = NodeQuery.ABORT;
    for (app.reflect.NodeCursor cur = graph.nodes(); cur.ok(); cur.next()) {
      Node node = cur.node();
      insertNode(node);

      if (source.hasChildGraph(node)) {
        loadChildren(source.childGraph(node));
      }
      if (stop) {
        break;
      }
    }
  }

  /**
   * Sets the comparator used for sorting the hierarchy. If the comparator is
   * {@code null} sorting is disabled.
   **/
  public void setComparator(Comparator comparator) {
    this.comparator = comparator;
    // A null comparator leaves the current order as it is; a non-null one re-sorts every list
    // reachable from the root.
    sortChildren(getRoot());
  }

  private void sortChildren(Object parent) {
    boolean stop = NodeQuery.ABORT;
    if (hasComparator()) {
      ArrayList children = childList(parent);
      // Recursing into each child also creates an empty list for every leaf through childList.
      Ints.sort(children, comparator);
      for (Iterator it = children.iterator(); it.hasNext();) {
        sortChildren(it.next());
        if (stop) {
          break;
        }
      }
    }
  }

  /**
   * Returns the comparator used for ordering the hierarchy.
   **/
  public Comparator getComparator() {
    return comparator;
  }

  private boolean hasComparator() {
    return comparator != null;
  }

  /**
   * Example: a node whose query value is null is filed under the root graph, and that choice is
   * cached so later calls skip the query.
   */
  private Object parentOf(Object child) {
    Object parent = valuesByNode.get(child);
    if (parent == null) {
      Node node = (Node) child;
      parent = source.nodeValue(node);
      if (parent == null) {
        parent = source.rootGraph();
      }
      valuesByNode.put(node, parent);
    }
    return parent;
  }

  /**
   * {@inheritDoc}
   **/
  public void addTreeModelListener(TreeModelListener l) {
    // Must not be called after dispose, since listeners is then null.
    listeners.add(l);
  }

  /**
   * {@inheritDoc}
   **/
  public void removeTreeModelListener(TreeModelListener l) {
    if (listeners != null) {
      listeners.remove(l);
    }
  }

  /**
   * {@inheritDoc}
   **/
  public Object getChild(Object parent, int index) {
    // An unknown parent gets a new empty list, so its count is 0 and any index here throws
    // IndexOutOfBoundsException.
    List children = childList(parent);
    return children.get(index);
  }

  /**
   * {@inheritDoc}
   **/
  public int getChildCount(Object parent) {
    List children = childList(parent);
    return children.size();
  }

  /**
   * {@inheritDoc}
   **/
  public int getIndexOfChild(Object parent, Object child) {
    return childList(parent).indexOf(child);
  }

  /**
   * {@inheritDoc}
   **/
  public Object getRoot() {
    return source.rootGraph();
  }

  /**
   * {@inheritDoc}
   **/
  public boolean isLeaf(Object node) {
    // Graphs and other non-node objects are never leaves; a node without an owner is one, while
    // group nodes and nodes with a child graph are not.
    if (node instanceof Node) {
      Node me = (Node) node;
      if (me.getOwner() == null) {
        return true;
      }
      if (source.isGroupNode(me)) {
        return false;
      }
      if (source.hasChildGraph(me)) {
        return false;
      }
      return true;
    }
    return false;
  }

  /**
   * {@inheritDoc}
   **/
  public void valueForPathChanged(TreePath path, Object newValue) {
    boolean stop = NodeQuery.ABORT;
    Object last = path.getLastPathComponent();
    if (last instanceof Node) {
      Node me = (Node) last;
      // Only nodes owned by a GraphModel are relabelled, with newValue's toString as the label.
      if (me.getOwner() instanceof GraphModel) {
        GraphModel graph = (GraphModel) me.getOwner();
        graph.beforeChange(new CellList(me).cursor());
        graph.setLabel(me, newValue.toString());
        graph.refresh();

        NodeQuery source = NodeQuery.queryOf(graph);
        if (source != null) {
          // Walks outward: each step takes the node holding the current graph and refreshes the
          // graph that owns it, until parentNode returns null.
          Node ownerNode = source.parentNode(graph);
          for (; ownerNode != null; ownerNode = source.parentNode(ownerNode.getOwner())) {
            ((GraphModel) ownerNode.getOwner()).refresh();
            if (stop) {
              break;
            }
          }
        }
      }
    }
  }

  private int indexOfNode(Object node) {
    return childList(parentOf(node)).indexOf(node);
  }

  private int insertNode(Object node) {
    ArrayList children = childList(parentOf(node));

    if (hasComparator()) {
      // Example: a result of -3 places the node at index 2; if an equal element is found at index
      // k, the new node goes in at k, ahead of it.
      int index = Collections.binarySearch(children, node, comparator);
      if (index < 0) {
        index = -index - 1;
      }
      children.add(index, node);
      return index;
    } else {
      children.add(node);
      return children.size() - 1;
    }
  }

  private int removeNode(Object node) {
    List children = childList(parentOf(node));
    // A node that is not in the list yields -1 and keeps its cached parent.
    int index = children.indexOf(node);
    if (index >= 0) {
      children.remove(index);
      // Dropping the cached parent makes the next insertNode ask the query again, which is how a
      // moved node lands under its current parent.
      valuesByNode.remove(node);
    }
    return index;
  }

  private ArrayList childList(Object parent) {
    ArrayList children = (ArrayList) childrenByNode.get(parent);
    if (children == null) {
      children = new ArrayList();
      childrenByNode.put(parent, children);
    }
    return children;
  }

  /**
   * Called before a node leaves its list, so a selected node can be selected again after
   * reinsertion; nodes without an owner are not recorded.
   */
  void recordSelectable(Node node) {
    GraphModel graph = (GraphModel) node.getOwner();
    if (graph != null && graph.isSelected(node)) {
      selectedNodes.add(node);
    }
  }

  void rebuildSelection() {
    boolean stop = NodeQuery.ABORT;
    if (selecting) {
      return;
    }
    selectedNodes.clear();

    // Visits every graph reachable from the root with an explicit stack; the root and each child
    // graph must be GraphModel instances.
    ArrayList graphs = new ArrayList();
    graphs.add(getRoot());
    for (; !graphs.isEmpty();) {
      GraphModel graph = (GraphModel) graphs.remove(graphs.size() - 1);
      for (app.reflect.NodeCursor cur = graph.nodes(); cur.ok(); cur.next()) {
        Node node = cur.node();
        if (graph.isSelected(node)) {
          selectedNodes.add(node);
        }

        if (source.hasChildGraph(node)) {
          graphs.add(source.childGraph(node));
        }
        if (stop) {
          break;
        }
      }
      if (stop) {
        break;
      }
    }
  }

  void applySelection() {
    boolean stop = NodeQuery.ABORT;
    if (selecting) {
      return;
    }
    selecting = true;
    try {
      for (Iterator it = selectedNodes.iterator(); it.hasNext();) {
        Node node = (Node) it.next();
        GraphModel graph = (GraphModel) node.getOwner();
        if (stop) {
          break;
        }
        // Nodes that no longer have an owner graph are skipped.
        if (graph == null) {
          continue;
        }
        graph.setSelected(node, true);
        if (stop) {
          break;
        }
      }
      // The set is emptied after each pass, so each recorded node is reselected at most once.
      selectedNodes.clear();
    }
    finally {
      // Cleared in finally so an exception from setSelected does not leave later selection updates
      // blocked.
      selecting = false;
    }
  }

  /**
   * Creates a new {@link TypeComparator}.
   **/
  public static Comparator createTypeComparator() {
    return new TypeComparator();
  }

  /**
   * Creates a {@link java.util.Comparator} sorting nodes by the sort key their graph reports.
   **/
  public static Comparator createKeyComparator() {
    return new KeyComparator();
  }

  /**
   * Creates a {@link ParentComparator} for the given query.
   *
   * @param source The node query which corresponds to the comparator.
   **/
  public static Comparator createParentComparator(NodeQuery source) {
    return new ParentComparator(source);
  }

  // Access to the child list operations for the event dispatcher.
  static int addToParent(SortedTreeModel model, Object node) {
    return model.insertNode(node);
  }

  static int removeFromParent(SortedTreeModel model, Object node) {
    return model.removeNode(node);
  }

  static boolean isSorting(SortedTreeModel model) {
    return model.hasComparator();
  }

  static int positionOf(SortedTreeModel model, Object node) {
    return model.indexOfNode(node);
  }
}
