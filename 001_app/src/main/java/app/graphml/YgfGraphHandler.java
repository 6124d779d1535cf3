/*
 * Writes a graph model to a binary file through DataOutputStream and reads it back from a URL. The
 * file holds the magic number, the node count, then per node a has-label flag, the optional label
 * and the frame's doubles, then the edge count and each edge as two node indices. Reading fills a
 * GraphData in that order and applies it to the graph at the end.
 */
package app.graphml;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import app.graph.edit.GraphModel;

/**
 * YGF, the binary format: a header, the nodes with label and frame, the edges by node index.
 */
public class YgfGraphHandler extends GraphHandler {
   /**
    * Written first and checked first on read, so a stream of another format fails before any node
    * is read.
    */
   private static final int MAGIC = 0x59474631;

   public void write(GraphModel graph, String path) throws IOException {
      GraphData data = GraphData.of(graph);
      try (DataOutputStream out = new DataOutputStream(new FileOutputStream(path))) {
         out.writeInt(MAGIC);
         out.writeInt(data.labels.size());
         for (int i = 0; i < data.labels.size(); i++) {
            String label = (String)data.labels.get(i);
            // The flag lets a null label round-trip, because writeUTF cannot take null.
            out.writeBoolean(label != null);
            if (label != null) {
               out.writeUTF(label);
            }
            // The reader takes exactly four doubles per node, so each frame array must hold four
            // values for the file to read back.
            for (double value : (double[])data.frames.get(i)) {
               out.writeDouble(value);
            }
         }
         out.writeInt(data.edges.size());
         for (Object each : data.edges) {
            int[] ends = (int[])each;
            out.writeInt(ends[0]);
            out.writeInt(ends[1]);
         }
      }
   }

   public void read(GraphModel graph, URL url) throws IOException {
      try (InputStream stream = url.openStream(); DataInputStream in = new DataInputStream(stream)) {
         if (in.readInt() != MAGIC) {
            throw new IOException("not a YGF file: " + url);
         }
         GraphData data = new GraphData();
         // Counts down from the stored count, so a zero count reads no nodes.
         for (int i = in.readInt(); i > 0; i--) {
            String label = in.readBoolean() ? in.readUTF() : null;
            // Java evaluates arguments left to right, so the four doubles are taken in the order
            // they were written.
            data.addNode(label, in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble());
         }
         for (int i = in.readInt(); i > 0; i--) {
            // The two ints are indices into the nodes added above, in the order they were read.
            data.addEdge(in.readInt(), in.readInt());
         }
         data.applyTo(graph);
      }
   }
}
