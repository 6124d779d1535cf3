/*
 * Wraps the CopyHandler of an edge mapper's graph, passing the copy calls straight through, then
 * repairs the target in afterCopy using the source's GraphHelper. First, each copied node is
 * mapped to the copy of its predecessor, and that copy is marked group or single and may get a
 * realizer from the mapper. Then copied edges whose recorded endpoints were not copied are
 * redirected to the copy of the nearest copied predecessor. Both graphs must be GraphModels.
 */
package app.graph.edit;

import java.util.Iterator;
import java.util.Map;

import app.reflect.Edge;
import graph.base.Graph;
import app.reflect.Node;
import graph.util.CopyHandler;
import graph.view.hierarchy.BendRealizer;
import graph.view.hierarchy.GraphHelper;

/**
 * This class wraps a <code>CopyHandler</code> delegate instance to
 * provide node and edge re-assignments.
 */
final class GraphCopyDelegate implements CopyHandler {
  private final EdgeMapper edgeMapper;
  /**
   * Copier of the mapper's graph; every CopyHandler call is passed to it.
   */
  private final CopyHandler delegate;

  GraphCopyDelegate(ClassicEdgeMapper classicEdgeMapper) {
    this(classicEdgeMapper, classicEdgeMapper.graph.getCopier());
  }

  GraphCopyDelegate(ModernEdgeMapper modernEdgeMapper) {
    this(modernEdgeMapper, modernEdgeMapper.graph.getCopier());
  }

  private GraphCopyDelegate(EdgeMapper edgeMapper, CopyHandler delegate) {
    this.edgeMapper = edgeMapper;
    this.delegate = delegate;
  }

  public Node copyNode(Graph graph, Node node) {
    return delegate.copyNode(graph, node);
  }

  public Edge copyEdge(Graph targetGraph, Node source, Node target, Edge edge) {
    return delegate.copyEdge(targetGraph, source, target, edge);
  }

  public Graph createGraph() {
    return delegate.createGraph();
  }

  public void beforeCopy(Graph g1, Graph g2) {
    delegate.beforeCopy(g1, g2);
  }

  public void afterCopy(Graph sourceGraph, Graph targetGraph, Map nodeMap, Map edgeMap) {
    //Delegate to default
    delegate.afterCopy(sourceGraph, targetGraph, nodeMap, edgeMap);

    GraphHelper sourceHelper = ((GraphModel) sourceGraph).getHelper();
    GraphHelper targetHelper = ((GraphModel) targetGraph).getHelper();
    GraphModel targetModel = ((GraphModel) targetGraph);

    //Step 1: Map single and group nodes:

    for (Iterator it = nodeMap.entrySet().iterator(); it.hasNext(); ) {
      Map.Entry e = (Map.Entry) it.next();
      Node source = (Node) e.getKey();
      Node target = (Node) e.getValue();

      // The predecessor the source helper gives for the source node decides the mapping; a node
      // with no predecessor, or with a predecessor that was not copied, gets no mapping.
      Node firstEdge = sourceHelper.getPredecessor(source);
      if (firstEdge != null) {
        Node mappedNode = (Node) nodeMap.get(firstEdge);
        if (mappedNode == null) { //node does not map to anything;
        } else {
          //mark the mapped node according to its state in the target helper
          boolean markingDone = false;
          // Group-like is tested before single, so a node that is both gets the group mark. A node
          // that is neither is still mapped but keeps its realizer.
          if (targetHelper.isGroupLike(mappedNode)) {
            targetHelper.markGroup(mappedNode);
            markingDone = true;
          } else if (targetHelper.isSingleNode(mappedNode)) {
            targetHelper.markSingle(mappedNode);
            markingDone = true;
          }

          //Perform the manipulation of the node's bend point
          if (markingDone) {
            Realizer peer = computeEdgeBend(firstEdge, mappedNode);
            // setRealizer is skipped when the mapper returns null or the realizer already
            // installed.
            if (peer != null && peer != targetModel.getRealizer(mappedNode)) {
              targetModel.setRealizer(mappedNode, peer);
            }
          }
          targetHelper.addMapping(target, mappedNode);
        }
      }
    }

    //Step 2: Fix the endpoints of the copied edges in the target graph.
    for (Iterator it = edgeMap.entrySet().iterator(); it.hasNext(); ) {
      Map.Entry e = (Map.Entry) it.next();
      Edge source = (Edge) e.getKey();
      Edge target = (Edge) e.getValue();

      //Fix endpoints in target graph
      if (sourceHelper.hasEndpoints(source)) {
        Node sourceEdgeSource = target.getSource();
        Node sourceEdgeTarget = target.getTarget();

        Node targetEdgeSource = sourceHelper.getFirst(source);
        Node targetEdgeTarget = sourceHelper.getSecond(source);

        boolean sourceEdgeNeedsFix = false;
        //resolve correct source node
        Node currentNode = targetEdgeSource;
        // Walks up the predecessor chain until a node with a copy is found. For example, if C was
        // not copied but its predecessor B was copied as B', the edge end moves to B'. If the
        // chain ends with no copy, the endpoint stays as copied.
        while (currentNode != null) {
          Node mappedNode = (Node) nodeMap.get(currentNode);
          if (mappedNode != null) {
            if (sourceEdgeSource != mappedNode) {
              sourceEdgeSource = mappedNode;
              sourceEdgeNeedsFix = true;
            }
            break;
          }
          currentNode = sourceHelper.getPredecessor(currentNode);
        }

        boolean targetEdgeNeedsFix = false;
        //resolve correct target node
        currentNode = targetEdgeTarget;
        while (currentNode != null) {
          Node mappedNode = (Node) nodeMap.get(currentNode);
          if (mappedNode != null) {
            if (sourceEdgeTarget != mappedNode) {
              sourceEdgeTarget = mappedNode;
              targetEdgeNeedsFix = true;
            }
            break;
          }
          currentNode = sourceHelper.getPredecessor(currentNode);
        }

        // setEndpoints runs once per edge, with both resolved ends, and only if either end
        // changed. With Realizer.FLAG set, the loop stops after the first repaired edge.
        if (sourceEdgeNeedsFix || targetEdgeNeedsFix) {
          targetGraph.setEndpoints(target, sourceEdgeSource, sourceEdgeTarget);
          if (Realizer.FLAG) {
            break;
          }
        }
      }
    }
  }

  /**
   * Kind 1 selects the classic mapper; any other kind is cast to the modern mapper.
   */
  private Realizer computeEdgeBend(Node firstEdge, Node mappedNode) {
    //Delegate to the mapper of the respective kind
    if (1 == edgeMapper.getKind()) {
      return ((ClassicEdgeMapper) edgeMapper).computeBend(firstEdge, mappedNode);
    } else {
      return ((ModernEdgeMapper) edgeMapper).computeBend(firstEdge, mappedNode);
    }
  }

  /**
   * Works on mappedNode's current realizer; firstEdge is not read. For a PolylineRealizer, the
   * first bend is inserted between the realizer and its former peer and, if it is a BendRealizer,
   * marked unrouted. A realizer that is itself a BendRealizer is marked unrouted directly. The
   * same realizer, changed in place, is returned.
   */
  static Realizer fixBendPoint(Node firstEdge, Node mappedNode) {
    //Perform the manipulation of the node's bend point
    GraphModel gm = (GraphModel) mappedNode.getGraph();
    Realizer bendPeer = gm.getRealizer(mappedNode);

    if (bendPeer instanceof PolylineRealizer) {
      PolylineRealizer pr = (PolylineRealizer) bendPeer;
      Realizer bendTemp = pr.getBend(0);
      bendTemp.setPeer(pr.getPeer());
      pr.setPeer(bendTemp);

      if (!(bendTemp instanceof BendRealizer)) {
        return bendPeer;
      }
      BendRealizer bendHelper = (BendRealizer) bendTemp;
      bendHelper.setRouted(false);
      // With Realizer.FLAG set, the BendRealizer test below also runs on the polyline realizer.
      if (!Realizer.FLAG) {
        return bendPeer;
      }
    }

    if (bendPeer instanceof BendRealizer) {
      BendRealizer bendHelper = (BendRealizer) bendPeer;
      bendHelper.setRouted(false);
    }
    return bendPeer;
  }
}
