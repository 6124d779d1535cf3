/*
 * Extends the basic copier so that a copy keeps the source's selection and node pairing. beginCopy
 * picks a selection map and finds or installs a helper on the target. copyNodeData then marks the
 * copy of each selected node as a group, and finishCopy rebuilds node pairs on the target. Both
 * fields are valid only between beginCopy and finishCopy, so one copier handles one copy at a
 * time.
 */
package app.graph.edit;

import java.util.HashMap;
import java.util.Map;

import graph.base.DataMap;
import app.reflect.Edge;
import graph.base.Graph;
import app.reflect.Node;
import graph.base.NodeCursor;
import graph.data.keys.GraphKeys;
import graph.util.BasicGraphCopier;
import graph.util.CopyHandler;
import graph.util.DataMaps;
import graph.view.hierarchy.GraphHelper;

/**
 * A GraphCopier with extended capabilities.
 */
public class GraphCopier extends BasicGraphCopier {

  /**
   * Selection state of the source for the copy in progress; set in beginCopy and cleared in
   * finishCopy.
   */
  private DataMap selection;
  /**
   * Target helper that receives group marks and mappings; it may stay null when the source has no
   * selection map.
   */
  private GraphHelper mappingHelper;

  /**
   * Creates a new <code>GraphCopier</code> instance with a <code>DefaultCopyHandler</code>.
   */
  public GraphCopier() {
    this(new DefaultCopyHandler());
  }

  public GraphCopier(CopyHandler copyHandler) { super(copyHandler); }

  /**
   *  Performs additional initializations in order to handle the source information
   *  and the mapping helper for the target.
   */
  protected void beginCopy(Graph sourceGraph, Graph targetGraph) {
    super.beginCopy(sourceGraph, targetGraph);

    // The helper's selection map is preferred; the graph's SELECTION data map is used when there
    // is no helper or when Realizer.FLAG is set.
    GraphHelper sourceHelper = findCopyHelper(sourceGraph);
    if (sourceHelper != null) {
      selection = sourceHelper.getSelection();
      if (Realizer.FLAG) {
        selection = sourceGraph.getDataMap(GraphKeys.SELECTION);
      }
    } else {
      selection = sourceGraph.getDataMap(GraphKeys.SELECTION);
    }

    // A constant-false map means copyNodeData never marks a node and so never touches
    // mappingHelper. With Realizer.FLAG false, the target helper is then not looked up at all.
    if (selection == null) {
      selection = DataMaps.constant(Boolean.FALSE);
      if (!Realizer.FLAG) {
        return;
      }
    }

    // A target without a helper gets a new one installed; the cast requires such a target to be a
    // GraphModel.
    mappingHelper = findCopyHelper(targetGraph);
    if (mappingHelper == null) {
      mappingHelper = new GraphHelper(targetGraph);
      ((GraphModel) targetGraph).setHelper(mappingHelper);
    }
  }

  /**
   *  Rebuilds the predecessor/successor maps at the target.
   */
  public void finishCopy(Graph sourceGraph, Graph targetGraph, Map nodeMap, Map edgeMap) {
    super.finishCopy(sourceGraph, targetGraph, nodeMap, edgeMap);

    GraphHelper sourceHelper = findCopyHelper(sourceGraph);
    DataMap predecessors;
    DataMap successors;

    if (sourceHelper != null) {
      predecessors = sourceHelper.getFirstMap();
      successors = sourceHelper.getSecondMap();
      if (Realizer.FLAG) {
        predecessors = sourceGraph.getDataMap(GraphKeys.PREDECESSOR);
        successors = sourceGraph.getDataMap(GraphKeys.SUCCESSOR);
      }
    } else {
      predecessors = sourceGraph.getDataMap(GraphKeys.PREDECESSOR);
      successors = sourceGraph.getDataMap(GraphKeys.SUCCESSOR);
    }

    // The first loop inverts the predecessor map, and the second maps each node to the node whose
    // predecessor value equals its successor value. For example, if predecessors(A)=k and
    // successors(B)=k, then B maps to A and the target gets addMapping(copy of B, copy of A). With
    // duplicate predecessor values, the node visited last wins.
    if (mappingHelper != null && predecessors != null && successors != null) {
      HashMap predAtSource = new HashMap();
      HashMap succAtSource = new HashMap();

      for (NodeCursor nc = sourceGraph.getNodeCursor(); nc.isValid(); nc.next()) {
        Node n = nc.current();
        predAtSource.put(predecessors.get(n), n);
      }

      for (NodeCursor nc = sourceGraph.getNodeCursor(); nc.isValid(); nc.next()) {
        Node n = nc.current();
        succAtSource.put(n, predAtSource.get(successors.get(n)));
      }

      for (NodeCursor nc = sourceGraph.getNodeCursor(); nc.isValid(); nc.next()) {
        Node sourcePred = nc.current();
        Node sourceSucc = (Node) succAtSource.get(sourcePred);
        if (sourceSucc != null) {
          Node targetPred = (Node) nodeMap.get(sourcePred);
          // Pairs with a node that was not copied are skipped.
          if (targetPred != null) {
            Node targetSucc = (Node) nodeMap.get(sourceSucc);
            if (targetSucc != null) {
              mappingHelper.addMapping(targetPred, targetSucc);
            }
          }
        }
      }
    }

    // Resetting both fields ends the copy, so the next copy starts from beginCopy.
    mappingHelper = null;
    selection = null;
  }

  /**
   * A GraphModel supplies its own helper; any other graph is asked through GraphHelper.helperOf. A
   * null result means there is no helper.
   */
  private GraphHelper findCopyHelper(Graph graph) {
    GraphHelper helper = null;
    if (graph instanceof GraphModel) {
      helper = ((GraphModel) graph).getHelper();
    } else {
      if (GraphHelper.helperOf(graph) != null) {
        helper = GraphHelper.helperOf(graph);
      }
    }
    return helper;
  }

  /**
   *  Copies the selected state of the <code>Node</code>s.
   */
  protected void copyNodeData(Node sourceNode, Node targetNode) {
    // This relies on beginCopy having run, since it replaces a null selection with a
    // constant-false map.
    super.copyNodeData(sourceNode, targetNode);
    if (selection.getBool(sourceNode)) {
      mappingHelper.markGroup(targetNode);
    }
  }

  /**
   * This implementation does nothing beyond the superclass implementation.
   */
  protected void copyEdgeData(Edge sourceEdge, Edge targetEdge) {
    super.copyEdgeData(sourceEdge, targetEdge);
  }
}
