/*
 * Turns change notifications from the NodeQuery into updates of a SortedTreeModel's child lists
 * and the matching Swing tree events. At nesting depth zero each event fires immediately. Kind 10
 * raises the depth and kind 11 lowers it; while the depth is above zero, events are stored as
 * PendingEvent objects and released when it returns to zero. On release, the model's selection is
 * captured before the listeners run and set again afterwards, and a large batch collapses into
 * structure-changed events.
 */
package app.tree;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import app.reflect.CellList;
import app.reflect.Cursor;
import app.reflect.Graph2;
import app.reflect.Node;

class TreeEventDispatcher implements GraphChangeListener {
  /**
   * Events held while notifyDepth is above zero, in arrival order, each with the byte code passed
   * to PendingEvent.
   */
  private List pendingEvents;
  /**
   * Zero means events fire at once; each kind 10 change adds one level and each kind 11 change
   * removes one.
   */
  private int notifyDepth;
  private final SortedTreeModel model;

  TreeEventDispatcher(SortedTreeModel model) {
    this.model = model;
    pendingEvents = new ArrayList();
  }

  /**
   * Keeps the child lists of the model in sync with the given change and
   * notifies the tree listeners. Between a begin and an end notification the
   * events are collected and delivered when the outermost end arrives.
   **/
  public void onChange(ModelChange change) {
    boolean stop = NodeQuery.ABORT;
    switch (change.getKind()) {
      case 10: {
        // Only raises the depth; nothing is delivered until the matching decrease brings it back
        // to zero.
        notifyDepth++;
        if (stop) {
          break;
        }
        break;
      }

      case 11: {
        notifyDepth--;
        // Inner closings stop here; only the outermost one releases the queue.
        if (notifyDepth != 0) {
          break;
        }
        // Selection is captured before listeners see the batch, and applySelection below sets it
        // again once the queue is cleared.
        model.rebuildSelection();
        if (pendingEvents.size() > 1) {
          // More than 500 queued events are replaced by a single structure change on the root.
          if (pendingEvents.size() > 500) {
            fireStructureChanged(new TreeModelEvent(this, new Object[]{model.getRoot()}));
          } else {
            // find the graph that contains all pending changes
            Graph2 common = null;
            // For 2 to 500 events, the owner graphs of the events' last path components are merged
            // with commonGraph. Example: events ending at nodes in graphs A and B yield one
            // structure change at the ancestor path of commonGraph(A, B). Any last component that
            // is not a node forces the root.
            for (int i = 0, size = pendingEvents.size(); i < size; i++) {
              Object last = ((PendingEvent) pendingEvents.get(i)).event.getTreePath().getLastPathComponent();
              if (last instanceof Node) {
                Graph2 owner = ((Node) last).getOwner();
                if (common == null) {
                  common = owner;
                } else if (owner != null) {
                  common = model.source.commonGraph(common, owner);
                }
              } else {
                common = model.source.rootGraph();
                break;
              }
            }
            // Null here means every event ended at a node without an owner graph, so the root is
            // reported.
            if (common != null) {
              TreePath path = new TreePath(model.source.ancestorPath(common));
              fireStructureChanged(new TreeModelEvent(this, path));
            } else {
              fireStructureChanged(new TreeModelEvent(this, new Object[]{model.getRoot()}));
            }
          }
        } else {
          // A single queued event, or none, is delivered as it is through PendingEvent.dispatch.
          for (int i = 0, size = pendingEvents.size(); i < size; i++) {
            ((PendingEvent) pendingEvents.get(i)).dispatch(model.listeners);
          }
        }
        pendingEvents.clear();
        model.applySelection();
        break;
      }

      case 4: {
        // Kind 4 is handled only while the model sorts, and then falls through to the same
        // re-positioning as kind 2.
        if (!SortedTreeModel.isSorting(model)) {
          break;
        }
      }
      case 2: {
        Node node = (Node) change.getValue();
        Object[] path = model.source.ancestorPath(node);
        int[] childIndexes = new int[1];
        Object[] children = new Object[1];
        TreeModelEvent event;

        // Without sorting the node keeps its place, and listeners get a nodes-changed event at its
        // current index.
        if (!SortedTreeModel.isSorting(model)) {
          childIndexes[0] = SortedTreeModel.positionOf(model, node);
          children[0] = node;
          event = new TreeModelEvent(this, path, childIndexes, children);
          if (notifyDepth == 0) {
            fireNodesChanged(event);
            if (!stop) {
              break;
            }
          }
          pendingEvents.add(new PendingEvent(event, (byte) 2));
          if (!stop) {
            break;
          }
        }
        // With sorting, the node is removed and reinserted so the comparator can move it. Both
        // events use the same ancestor path, and recordSelectable first keeps the node's selection
        // for applySelection.
        model.recordSelectable(node);
        childIndexes[0] = SortedTreeModel.removeFromParent(model, node);
        children[0] = node;

        event = new TreeModelEvent(this, path, childIndexes, children);
        if (notifyDepth == 0) {
          fireNodesRemoved(event);
        } else {
          pendingEvents.add(new PendingEvent(event, (byte) 0));
        }

        // New arrays, so the removal event keeps its own index and node.
        childIndexes = new int[1];
        children = new Object[1];
        childIndexes[0] = SortedTreeModel.addToParent(model, node);
        children[0] = node;
        TreeModelEvent event1 = new TreeModelEvent(this, path, childIndexes, children);
        if (notifyDepth == 0) {
          fireNodesInserted(event1);
          // At depth zero the selection is restored right after the insertion; in a batch this is
          // left to the release.
          model.applySelection();
          if (!stop) {
            break;
          }
        }
        pendingEvents.add(new PendingEvent(event1, (byte) 1));
        break;
      }

      case 0: {
        Node node = (Node) change.getValue();
        Object[] path = model.source.ancestorPath(node);
        int[] childIndexes = new int[1];
        Object[] children = new Object[1];
        // Files the node under its parent at the position the list gives it and reports that
        // index.
        childIndexes[0] = SortedTreeModel.addToParent(model, node);
        children[0] = node;
        TreeModelEvent event = new TreeModelEvent(this, path, childIndexes, children);
        if (notifyDepth == 0) {
          fireNodesInserted(event);
          if (!stop) {
            break;
          }
        }
        pendingEvents.add(new PendingEvent(event, (byte) 1));
        break;
      }

      case 1: {
        Node node = (Node) change.getValue();
        Object[] path = model.source.ancestorPath(node);
        int[] childIndexes = new int[1];
        Object[] children = new Object[1];
        children[0] = node;
        childIndexes[0] = SortedTreeModel.removeFromParent(model, node);
        // The removed node's own child list is discarded along with it.
        model.childrenByNode.remove(node);
        TreeModelEvent event = new TreeModelEvent(this, path, childIndexes, children);
        if (notifyDepth == 0) {
          fireNodesRemoved(event);
          if (!stop) {
            break;
          }
        }
        pendingEvents.add(new PendingEvent(event, (byte) 0));
        break;
      }

      case 3:
      case 8: {
        CellList list = (CellList) change.getValue();
        // Removals are reported under the path of the change target and the insertions below under
        // the path of the list's owner. The parent of each node is resolved again between the two
        // steps, because removeFromParent drops its cached parent.
        Object[] path = model.source.pathOf(change.getTarget(), true);

        for (Cursor cur = list.cursor(); cur.hasMore(); cur.advance()) {
          Node node = cur.next();
          model.recordSelectable(node);

          int[] childIndexes = new int[]{SortedTreeModel.removeFromParent(model, node)};
          Object[] children = new Object[]{node};
          TreeModelEvent event = new TreeModelEvent(this, path, childIndexes, children);
          if (notifyDepth == 0) {
            fireNodesRemoved(event);
          } else {
            pendingEvents.add(new PendingEvent(event, (byte) 0));
          }
        }

        path = model.source.ancestorPath(list.owner());
        for (Cursor cur = list.cursor(); cur.hasMore(); cur.advance()) {
          Node node = cur.next();
          int[] childIndexes = new int[]{SortedTreeModel.addToParent(model, node)};
          Object[] children = new Object[]{node};
          TreeModelEvent event = new TreeModelEvent(this, path, childIndexes, children);

          if (notifyDepth == 0) {
            fireNodesInserted(event);
            model.applySelection();
          } else {
            pendingEvents.add(new PendingEvent(event, (byte) 1));
          }
          // A reinserted node that holds a child graph also has all of its nested content
          // announced as inserted.
          if (model.source.hasChildGraph(node)) {
            fireSubtreeInserted(node);
          }
          if (stop) {
            break;
          }
        }
        break;
      }

      default:
        break;
    }
  }

  /**
   * Reports every node of the child graph, depth-first, at the index it already has in the model.
   * The child lists are not changed, so the nodes must already be filed.
   */
  private void fireSubtreeInserted(Node node) {
    boolean stop = NodeQuery.ABORT;
    Graph2 graph = model.source.childGraph(node);
    Object[] path = model.source.ancestorPath(graph);
    int[] childIndexes = new int[1];
    Object[] children = new Object[1];
    for (app.reflect.NodeCursor cur = graph.nodes(); cur.ok(); cur.next()) {
      Node child = cur.node();
      childIndexes[0] = SortedTreeModel.positionOf(model, child);
      children[0] = child;
      TreeModelEvent event = new TreeModelEvent(this, path, childIndexes, children);
      if (notifyDepth == 0) {
        fireNodesInserted(event);
      } else {
        pendingEvents.add(new PendingEvent(event, (byte) 1));
      }
      if (model.source.hasChildGraph(child)) {
        fireSubtreeInserted(child);
      }
      if (stop) {
        break;
      }
    }
  }

  private void fireNodesInserted(TreeModelEvent event) {
    boolean stop = NodeQuery.ABORT;
    // A disposed model with null listeners gets no events. Copying to an array lets a listener add
    // or remove listeners during delivery without disturbing the loop.
    if (model.listeners != null && !model.listeners.isEmpty()) {
      TreeModelListener[] listeners = new TreeModelListener[model.listeners.size()];
      model.listeners.toArray(listeners);
      for (int i = 0; i < listeners.length; i++) {
        listeners[i].treeNodesInserted(event);
        if (stop) {
          break;
        }
      }
    }
  }

  private void fireNodesChanged(TreeModelEvent event) {
    boolean stop = NodeQuery.ABORT;
    if (model.listeners != null && !model.listeners.isEmpty()) {
      TreeModelListener[] listeners = new TreeModelListener[model.listeners.size()];
      model.listeners.toArray(listeners);
      for (int i = 0; i < listeners.length; i++) {
        listeners[i].treeNodesChanged(event);
        if (stop) {
          break;
        }
      }
    }
  }

  private void fireStructureChanged(TreeModelEvent event) {
    boolean stop = NodeQuery.ABORT;
    // Like the other fire methods, this copies the listeners before calling each one in
    // registration order.
    if (model.listeners != null && !model.listeners.isEmpty()) {
      TreeModelListener[] listeners = new TreeModelListener[model.listeners.size()];
      model.listeners.toArray(listeners);
      for (int i = 0; i < listeners.length; i++) {
        listeners[i].treeStructureChanged(event);
        if (stop) {
          break;
        }
      }
    }
  }

  private void fireNodesRemoved(TreeModelEvent event) {
    boolean stop = NodeQuery.ABORT;
    if (model.listeners != null && !model.listeners.isEmpty()) {
      TreeModelListener[] listeners = new TreeModelListener[model.listeners.size()];
      model.listeners.toArray(listeners);
      for (int i = 0; i < listeners.length; i++) {
        listeners[i].treeNodesRemoved(event);
        if (stop) {
          break;
        }
      }
    }
  }
}
