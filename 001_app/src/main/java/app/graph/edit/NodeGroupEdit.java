/*
 * Undoes and redoes a change to how a GraphHelper classifies a node: group, single with a saved
 * group, or neither. Each call records the current kind and group, then reapplies the previously
 * recorded state, so undo and redo toggle between two states.
 */
package app.graph.edit;

import graph.base.Graph;
import app.reflect.Node;
import graph.view.hierarchy.GraphHelper;

class NodeGroupEdit extends BaseEdit {
  static final byte KIND_NONE = 0;
  static final byte KIND_SINGLE = 1;
  static final byte KIND_GROUP = 2;

  Node node;
  Graph savedGroup;
  byte kind;
  private final GraphHelper helper;

  public NodeGroupEdit(Node node, GraphHelper helper) {
    this.node = node;
    this.helper = helper;
    refreshKind();
    if (kind == KIND_SINGLE) {
      savedGroup = helper.getGroupOf(node);
    }
  }

  /**
   * Group is tested before single, so a node that is both counts as a group. With Realizer.FLAG
   * set every test runs, and kind always ends as KIND_NONE.
   */
  void refreshKind()
  {
    if (helper.isGroupNode(node)) {
      kind = KIND_GROUP;
      if (!Realizer.FLAG) {
        return;
      }
    }
    if (helper.isSingleNode(node)) {
      kind = KIND_SINGLE;
      if (!Realizer.FLAG) {
        return;
      }
    }
    kind = KIND_NONE;
  }

  public void undo() {
    // The old kind and group are copied before refreshKind overwrites the fields. savedGroup
    // changes only when the node is now single, and it is read only for the single kind.
    byte oldKind = kind;
    Graph oldGroup = savedGroup;
    refreshKind();
    if (kind == KIND_SINGLE) {
      savedGroup = helper.getGroupOf(node);
    }
    if (oldKind == KIND_SINGLE) {
      helper.setGroupOf(node, oldGroup);
      if (!Realizer.FLAG) {
        return;
      }
    }
    if (oldKind == KIND_NONE) {
      helper.clearGroup(node);
      if (!Realizer.FLAG) {
        return;
      }
    }
    if(oldKind==KIND_GROUP)
    {
       helper.markGroup(node);
    }
  }

  public void redo() {
    undo();
  }
}
