/*
 * Writes a graph as XGML sections and attributes and reads it back through a GraphData snapshot.
 * Nodes carry their index as id, a label and a graphics section for the frame, and edges carry the
 * ids of their ends. Reading walks every section in document order, gathers each one's attributes
 * by key, and turns node and edge sections into GraphData before applying it.
 */
package app.graphml;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import app.graph.edit.GraphModel;

/**
 * XGML: the GML structure as XML sections and attributes.
 */
public class XgmlGraphHandler extends GraphHandler {
   public void write(GraphModel graph, String path) throws IOException {
      GraphData data = GraphData.of(graph);
      try (PrintWriter out = new PrintWriter(path, StandardCharsets.UTF_8)) {
         out.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
         out.println("<section name=\"xgml\"><section name=\"graph\">");
         for (int i = 0; i < data.labels.size(); i++) {
            double[] frame = (double[])data.frames.get(i);
            String label = (String)data.labels.get(i);
            out.println("<section name=\"node\"><attribute key=\"id\" type=\"int\">" + i + "</attribute>"
                  + (label == null ? "" : "<attribute key=\"label\" type=\"String\">" + XmlGraphs.escape(label) + "</attribute>")
                  + "<section name=\"graphics\"><attribute key=\"x\" type=\"double\">" + frame[0] + "</attribute>"
                  + "<attribute key=\"y\" type=\"double\">" + frame[1] + "</attribute><attribute key=\"w\" type=\"double\">"
                  + frame[2] + "</attribute><attribute key=\"h\" type=\"double\">" + frame[3] + "</attribute></section></section>");
         }
         for (Object each : data.edges) {
            int[] ends = (int[])each;
            out.println("<section name=\"edge\"><attribute key=\"source\" type=\"int\">" + ends[0]
                  + "</attribute><attribute key=\"target\" type=\"int\">" + ends[1] + "</attribute></section>");
         }
         out.println("</section></section>");
      }
   }

   public void read(GraphModel graph, URL url) throws IOException {
      org.w3c.dom.Document document;
      try (InputStream in = url.openStream()) {
         // The stream is closed once the document is parsed, before the graph is built.
         document = XmlGraphs.parse(in);
      }
      GraphData data = new GraphData();
      Map ids = new HashMap();
      // All sections come back, including the outer xgml and graph ones and each graphics one;
      // only sections named node or edge are used.
      NodeList sections = document.getElementsByTagName("section");
      for (int i = 0; i < sections.getLength(); i++) {
         Element section = (Element)sections.item(i);
         Map values = attributes(section);
         if ("node".equals(section.getAttribute("name"))) {
            ids.put(values.get("id"), Integer.valueOf(data.labels.size()));
            data.addNode((String)values.get("label"), number(values, "x", 0.0), number(values, "y", 0.0), number(values, "w", 30.0), number(values, "h", 30.0));
         } else if ("edge".equals(section.getAttribute("name"))) {
            // Node sections are written before edge sections, so each edge finds its end ids here;
            // its ends must be nodes read earlier.
            data.addEdge(((Integer)ids.get(values.get("source"))).intValue(), ((Integer)ids.get(values.get("target"))).intValue());
         }
      }
      data.applyTo(graph);
   }

   private static Map attributes(Element section) {
      Map values = new HashMap();
      // Descendant attributes are included, so a node's x, y, w and h inside its graphics section
      // land in the node's map; on a repeated key the later one wins.
      NodeList attributes = section.getElementsByTagName("attribute");
      for (int i = 0; i < attributes.getLength(); i++) {
         Element attribute = (Element)attributes.item(i);
         values.put(attribute.getAttribute("key"), attribute.getTextContent());
      }
      return values;
   }

   private static double number(Map values, String key, double fallback) {
      Object value = values.get(key);
      // An absent key gives the fallback, as with the 0, 0, 30, 30 frame; text that is not a
      // number makes parseDouble throw.
      return value == null ? fallback : Double.parseDouble(((String)value).trim());
   }
}
