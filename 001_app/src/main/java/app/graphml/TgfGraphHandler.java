/*
 * Writes a graph as Trivial Graph Format and reads it back through a GraphData snapshot. Nodes are
 * written with ids 1, 2, ... in snapshot order and edges name those ids; on reading, any id text
 * is mapped to the node's read position.
 */
package app.graphml;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.graph.edit.GraphModel;

/**
 * Trivial Graph Format: one line per node ("id label"), a line "#", then one line per edge
 * ("source target"). Node frames are not kept.
 */
public class TgfGraphHandler extends GraphHandler {
   private boolean ignoreNodeLabels;
   private boolean ignoreEdgeLabels;

   public void setIgnoreNodeLabels(boolean ignore) {
      this.ignoreNodeLabels = ignore;
   }

   public void setIgnoreEdgeLabels(boolean ignore) {
      this.ignoreEdgeLabels = ignore;
   }

   public void write(GraphModel graph, String path) throws IOException {
      GraphData data = GraphData.of(graph);
      try (PrintWriter out = new PrintWriter(path, StandardCharsets.UTF_8)) {
         for (int i = 0; i < data.labels.size(); i++) {
            String label = (String)data.labels.get(i);
            // A null label, or ignored labels, leave the line as just the id.
            out.println(this.ignoreNodeLabels || label == null ? String.valueOf(i + 1) : (i + 1) + " " + label);
         }
         out.println("#");
         for (Object each : data.edges) {
            int[] ends = (int[])each;
            // Indexes start at 0, so 1 is added to match the written node ids.
            out.println((ends[0] + 1) + " " + (ends[1] + 1));
         }
      }
   }

   public void read(GraphModel graph, URL url) throws IOException {
      GraphData data = new GraphData();
      java.util.Map ids = new java.util.HashMap();
      try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
         boolean edges = false;
         for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.trim();
            // Blank lines are skipped, and the first "#" turns every later line into an edge.
            if (line.isEmpty()) {
               continue;
            }
            if (line.equals("#")) {
               edges = true;
               continue;
            }
            // At most three parts, so anything after an edge's second id is not read.
            String[] parts = line.split("\\s+", 3);
            if (edges) {
               // Both ids must belong to node lines above the "#".
               data.addEdge(((Integer)ids.get(parts[0])).intValue(), ((Integer)ids.get(parts[1])).intValue());
            } else {
               ids.put(parts[0], Integer.valueOf(data.labels.size()));
               // The label is the rest of the line after the id, inner spaces kept: "3 New York"
               // gives id "3" and label "New York".
               String label = parts.length > 1 && !this.ignoreNodeLabels ? line.substring(parts[0].length()).trim() : null;
               // The format has no frames, so each node gets 0, 0, 30, 30.
               data.addNode(label, 0.0, 0.0, 30.0, 30.0);
            }
         }
      }
      data.applyTo(graph);
   }
}
