package graph.util;

import java.util.HashMap;
import java.util.Map;

import app.reflect.Edge;
import app.reflect.Node;
import graph.base.Graph;
import graph.base.NodeCursor;
import k.graph.EdgeCursor;

/**
 * Copies the nodes and the edges between them from one graph into another through a copy handler;
 * subclasses add the data of each copied element.
 */
public class BasicGraphCopier {
   private final CopyHandler copyHandler;

   public BasicGraphCopier(CopyHandler copyHandler) {
      this.copyHandler = copyHandler;
   }

   /** Copies the whole source graph into a new graph. */
   public Graph copy(Graph source) {
      // The handler makes the target graph, so its type is the handler's choice.
      Graph target = this.copyHandler.createGraph();
      this.copy(source, target);
      return target;
   }

   /** Copies the source graph into the target graph; gives the map of the copied nodes. */
   public Map copy(Graph source, Graph target) {
      Map nodeMap = new HashMap();
      Map edgeMap = new HashMap();
      this.copyHandler.beforeCopy(source, target);
      this.beginCopy(source, target);
      // Nodes are copied first so that each edge below can find both copied endpoints in nodeMap.
      for (NodeCursor cursor = source.getNodeCursor(); cursor.isValid(); cursor.next()) {
         Node node = cursor.current();
         Node copy = this.copyHandler.copyNode(target, node);
         nodeMap.put(node, copy);
         this.copyNodeData(node, copy);
      }
      for (EdgeCursor cursor = ((k.graph.Graph)source).edges(); cursor.hasNext(); cursor.advance()) {
         Edge edge = (Edge)cursor.current();
         Node from = (Node)nodeMap.get(edge.getSource());
         Node to = (Node)nodeMap.get(edge.getTarget());
         // An edge whose source or target was not copied is left out, and it is also absent from
         // edgeMap.
         if (from != null && to != null) {
            Edge copy = this.copyHandler.copyEdge(target, from, to, edge);
            edgeMap.put(edge, copy);
            this.copyEdgeData(edge, copy);
         }
      }
      // finishCopy sees both maps before the handler's afterCopy, so subclass data is in place
      // when the handler finishes.
      this.finishCopy(source, target, nodeMap, edgeMap);
      this.copyHandler.afterCopy(source, target, nodeMap, edgeMap);
      // Only the node map is returned; the edge map goes only to finishCopy and afterCopy.
      return nodeMap;
   }

   protected void beginCopy(Graph source, Graph target) {
   }

   public void finishCopy(Graph source, Graph target, Map nodeMap, Map edgeMap) {
   }

   protected void copyNodeData(Node source, Node target) {
   }

   protected void copyEdgeData(Edge source, Edge target) {
   }
}
