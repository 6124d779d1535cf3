/*
 * Undoes and redoes a change to the pair of nodes a GraphHelper keeps for an edge, by clearing
 * that pair or restoring a saved one.
 */
package app.graph.edit;

import app.reflect.Edge;
import graph.base.Graph;
import app.reflect.Node;
import graph.view.hierarchy.GraphHelper;

class EdgeLabelEdit extends BaseEdit {

  boolean grouped;
  Edge edge;
  Graph graph;
  Graph graphCopy;
  Node savedFirst;
  Node savedSecond;
  private final GraphHelper helper;

  public EdgeLabelEdit(Graph graph, Edge edge, boolean fromGrouped, GraphHelper helper) {
    this.graph = graph;
    this.edge = edge;
    grouped = fromGrouped;
    this.helper = helper;

    // Only a grouped edit captures the pair now; for an ungrouped one, undo saves the pair just
    // before clearing it, and redo restores what was saved.
    if (grouped) {
      savedFirst = helper.getFirst(edge);
      savedSecond = helper.getSecond(edge);
    }
  }

  public void undo() {
    // For a grouped edit undo restores and redo clears; for an ungrouped one the roles are
    // reversed. With Realizer.FLAG set, the code after the if also runs.
    if (grouped) {
      helper.restore(edge, savedFirst, savedSecond);
      if (!Realizer.FLAG) {
        return;
      }
    }
    savedFirst = helper.getFirst(edge);
    savedSecond = helper.getSecond(edge);
    helper.clear(edge);
  }

  public void redo() {
    if (grouped) {
      savedFirst = helper.getFirst(edge);
      savedSecond = helper.getSecond(edge);
      helper.clear(edge);
      if (!Realizer.FLAG) {
        return;
      }
    }
    helper.restore(edge, savedFirst, savedSecond);
  }
}
