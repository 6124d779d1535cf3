package app.graphml;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import app.graph.edit.GraphModel;
import app.graph.edit.ItemView;
import app.reflect.Edge;
import app.reflect.Node;
import app.reflect.NodeCursor;

/**
 * The nodes (label and frame) and edges (indexes of their end nodes) of a graph, as the file
 * formats write and read them.
 */
final class GraphData {
   /**
    * The label and frame lists line up by node index, and edges hold pairs of those indexes.
    */
   final List labels = new ArrayList();
   final List frames = new ArrayList();
   final List edges = new ArrayList();
   /** The views read with a look of their own, by node index: their nodes take them. */
   final Map looks = new java.util.HashMap();

   static GraphData of(GraphModel graph) {
      GraphData data = new GraphData();
      // Keyed by identity, so each node object maps to exactly its own index.
      Map indexes = new IdentityHashMap();
      for (NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
         Node node = nodes.node();
         ItemView view = graph.viewFor(node);
         // The index is taken before the add, so it equals the node's position in labels and
         // frames.
         indexes.put(node, Integer.valueOf(data.labels.size()));
         data.labels.add(graph.getLabel(node));
         data.frames.add(new double[] {view.getX(), view.getY(), view.getWidth(), view.getHeight()});
      }
      for (k.graph.EdgeCursor edges = graph.edges(); edges.hasNext(); edges.advance()) {
         Edge edge = (Edge)edges.current();
         data.edges.add(new int[] {((Integer)indexes.get(edge.getSource())).intValue(), ((Integer)indexes.get(edge.getTarget())).intValue()});
      }
      return data;
   }

   void addNode(String label, double x, double y, double width, double height) {
      this.labels.add(label);
      this.frames.add(new double[] {x, y, width, height});
   }

   void addEdge(int source, int target) {
      this.edges.add(new int[] {source, target});
   }

   /** Puts the nodes and edges into the graph, after the ones it has. */
   void applyTo(GraphModel graph) {
      // Only the new nodes are collected, so edge indexes refer to the nodes added by this call
      // and not to those the graph had.
      List nodes = new ArrayList();
      for (int i = 0; i < this.labels.size(); i++) {
         // A node read with a look is made from it; the others get the graph's default view.
         Node node = this.looks.containsKey(Integer.valueOf(i)) ? graph.createNode((ItemView)this.looks.get(Integer.valueOf(i))) : graph.createNode();
         double[] frame = (double[])this.frames.get(i);
         graph.viewFor(node).setBounds(frame[0], frame[1], frame[2], frame[3]);
         graph.setLabel(node, (String)this.labels.get(i));
         nodes.add(node);
      }
      for (Object each : this.edges) {
         int[] ends = (int[])each;
         graph.createEdge((Node)nodes.get(ends[0]), (Node)nodes.get(ends[1]));
      }
   }
}
