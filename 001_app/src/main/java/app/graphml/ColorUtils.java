/*
 * Writing takes a GraphData snapshot and prints each node with its index as id, its escaped label
 * and frame, then each edge by end indexes. Reading splits the text into words, rebuilds nodes and
 * edges into a GraphData by tracking bracket depth, and appends them to the graph.
 */
package app.graphml;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StreamTokenizer;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.graph.edit.GraphModel;

/**
 * The GML format (graph [ node [ id label graphics [ x y w h ] ] edge [ source target ] ]), and
 * the parsing of the colors the GraphML node styles give as "#RRGGBB" or "#RRGGBBAA".
 */
public class ColorUtils extends GraphHandler {
   public static Color parseColor(String text) {
      // Any other text gives null, and digits that are not hex make Integer.parseInt throw.
      // Example: "#FF800080" gives red 255, green 128, blue 0, alpha 128; "#FF8000" gets alpha
      // 255.
      if (text == null || !text.startsWith("#") || (text.length() != 7 && text.length() != 9)) {
         return null;
      }
      int rgb = Integer.parseInt(text.substring(1, 7), 16);
      int alpha = text.length() == 9 ? Integer.parseInt(text.substring(7, 9), 16) : 255;
      return new Color((rgb >> 16) & 255, (rgb >> 8) & 255, rgb & 255, alpha);
   }

   public void write(GraphModel graph, String path) throws IOException {
      GraphData data = GraphData.of(graph);
      try (PrintWriter out = new PrintWriter(path, StandardCharsets.UTF_8)) {
         out.println("graph [");
         for (int i = 0; i < data.labels.size(); i++) {
            double[] frame = (double[])data.frames.get(i);
            String label = (String)data.labels.get(i);
            // The label is quoted, so the characters a quoted token would alter are written as
            // entities, because StreamTokenizer ends a quote at a line break and reads backslash
            // escapes.
            out.println("  node [ id " + i + (label == null ? "" : " label \"" + label.replace("&", "&amp;").replace("\"", "&quot;")
                  .replace("\\", "&#92;").replace("\n", "&#10;").replace("\r", "&#13;") + "\"")
                  + " graphics [ x " + frame[0] + " y " + frame[1] + " w " + frame[2] + " h " + frame[3] + " ] ]");
         }
         for (Object each : data.edges) {
            int[] ends = (int[])each;
            out.println("  edge [ source " + ends[0] + " target " + ends[1] + " ]");
         }
         out.println("]");
      }
   }

   public void read(GraphModel graph, URL url) throws IOException {
      try (InputStream stream = url.openStream()) {
         StreamTokenizer tokens = new StreamTokenizer(new InputStreamReader(stream, StandardCharsets.UTF_8));
         tokens.resetSyntax();
         tokens.wordChars(33, 255);
         tokens.whitespaceChars(0, 32);
         tokens.quoteChar('"');
         List words = new ArrayList();
         while (tokens.nextToken() != StreamTokenizer.TT_EOF) {
            // A quoted token keeps a leading quote mark, so a label such as "node" or "]" is never
            // taken for a keyword.
            words.add(tokens.ttype == '"' ? "\"" + tokens.sval : tokens.sval);
         }
         GraphData data = new GraphData();
         java.util.Map ids = new java.util.HashMap();
         for (int i = 0; i < words.size(); i++) {
            if ("node".equals(words.get(i))) {
               String id = null;
               String label = null;
               double[] frame = {0.0, 0.0, 30.0, 30.0};
               int depth = 0;
               // The first word after "node" is its opening bracket, so depth falls back to 0 only
               // at the node's closing bracket, after the nested graphics one.
               for (i++; i < words.size(); i++) {
                  String word = (String)words.get(i);
                  if (word.equals("[")) {
                     depth++;
                  } else if (word.equals("]")) {
                     if (--depth == 0) {
                        break;
                     }
                  } else if (word.equals("id")) {
                     id = (String)words.get(++i);
                  } else if (word.equals("label")) {
                     // The leading quote mark is dropped, and &amp; is undone last so that a
                     // written "&amp;quot;" turns back into "&quot;" and not into a quote.
                     label = ((String)words.get(++i)).substring(1).replace("&quot;", "\"").replace("&#92;", "\\")
                           .replace("&#10;", "\n").replace("&#13;", "\r").replace("&amp;", "&");
                  } else if (word.length() == 1 && "xywh".contains(word)) {
                     // x, y, w and h fill frame slots 0 to 3; absent ones keep 0, 0, 30, 30.
                     frame["xywh".indexOf(word)] = Double.parseDouble((String)words.get(++i));
                  }
               }
               // The file's id maps to the index addNode gives this node, and an edge's ends must
               // be ids of nodes read before it.
               ids.put(id, Integer.valueOf(data.labels.size()));
               data.addNode(label, frame[0], frame[1], frame[2], frame[3]);
            } else if ("edge".equals(words.get(i))) {
               String source = null;
               String target = null;
               for (i++; i < words.size() && !"]".equals(words.get(i)); i++) {
                  if ("source".equals(words.get(i))) {
                     source = (String)words.get(++i);
                  } else if ("target".equals(words.get(i))) {
                     target = (String)words.get(++i);
                  }
               }
               data.addEdge(((Integer)ids.get(source)).intValue(), ((Integer)ids.get(target)).intValue());
            }
         }
         data.applyTo(graph);
      }
   }
}
