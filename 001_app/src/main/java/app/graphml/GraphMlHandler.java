/*
 * Writes a graph as GraphML and reads it back. Writing prints the label and x, y, w, h data from a
 * GraphData snapshot, then serializes each node's view into graphics data, with the shape
 * serializer for vm views and the fallback one otherwise. Reading parses the document, collects
 * labels, frames and the views rebuilt from graphics data by node index into a GraphData, then
 * appends them to the graph with applyTo. The public methods open and close the file or URL
 * stream; the package ones leave the stream they are given open.
 */
package app.graphml;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import app.graph.edit.GraphModel;
import app.graph.edit.ItemView;
import app.graph.edit.vm;
import k.G.k.J.FallbackNodeRealizerSerializer;
import k.G.k.J.NodeRealizerSerializer;
import k.G.k.J.ShapeNodeSerializer;
import k.G.k.input.GraphContext;
import k.G.k.input.ParseException;
import k.G.k.input.XmlNodeUtil;
import k.G.k.output.GraphmlWriteException;
import k.G.k.output.GraphmlWriter;
import k.G.k.output.WriteContext;

/**
 * GraphML: nodes with their label and frame as data, and the look of their views as graphics data,
 * edges by the ids of their end nodes.
 */
public class GraphMlHandler extends GraphHandler {
   /**
    * The key order matches the frame array slots: x, y, w and h are slots 0 to 3.
    */
   private static final String[] FRAME_KEYS = {"x", "y", "w", "h"};
   private static final ShapeNodeSerializer SHAPES = new ShapeNodeSerializer();
   private static final FallbackNodeRealizerSerializer FALLBACK = FallbackNodeRealizerSerializer.getInstance();

   public void write(GraphModel graph, String path) throws IOException {
      try (OutputStream out = new FileOutputStream(path)) {
         this.write(graph, out);
      }
   }

   public void read(GraphModel graph, URL url) throws IOException {
      try (InputStream in = url.openStream()) {
         this.read(graph, in);
      }
   }

   void write(GraphModel graph, OutputStream stream) throws IOException {
      GraphData data = GraphData.of(graph);
      PrintWriter out = new PrintWriter(new OutputStreamWriter(stream, StandardCharsets.UTF_8));
      out.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
      out.println("<graphml xmlns=\"http://graphml.graphdrawing.org/xmlns\">");
      out.println("  <key id=\"label\" for=\"node\" attr.name=\"label\" attr.type=\"string\"/>");
      for (String key : FRAME_KEYS) {
         out.println("  <key id=\"" + key + "\" for=\"node\" attr.name=\"" + key + "\" attr.type=\"double\"/>");
      }
      out.println("  <key id=\"graphics\" for=\"node\" yfiles.type=\"nodegraphics\"/>");
      out.println("  <graph id=\"G\" edgedefault=\"directed\">");
      // This second walk runs alongside the snapshot's indexes, so index i pairs with the i-th
      // node's view only because both walks go through graph.nodes() in the same order.
      app.reflect.NodeCursor nodes = graph.nodes();
      for (int i = 0; i < data.labels.size(); i++, nodes.next()) {
         out.println("    <node id=\"n" + i + "\">");
         String label = (String)data.labels.get(i);
         if (label != null) {
            out.println("      <data key=\"label\">" + XmlGraphs.escape(label) + "</data>");
         }
         double[] frame = (double[])data.frames.get(i);
         for (int k = 0; k < FRAME_KEYS.length; k++) {
            out.println("      <data key=\"" + FRAME_KEYS[k] + "\">" + frame[k] + "</data>");
         }
         ItemView view = graph.viewFor(nodes.node());
         NodeRealizerSerializer serializer = view instanceof vm ? SHAPES : FALLBACK;
         WriteContext context = new WriteContext();
         // When the serializer ignores the view, the node is written without graphics data.
         if (!serializer.ignoresUnknownRealizers(view, context)) {
            GraphmlWriter look = new GraphmlWriter().startElement(serializer.getName(), serializer.getNamespaceUri());
            try {
               serializer.writeRealizer(view, look, context);
            } catch (GraphmlWriteException e) {
               // A serializer failure surfaces as IOException and stops the write midway.
               throw new IOException(e);
            }
            out.println("      <data key=\"graphics\">" + look.endElement() + "</data>");
         }
         out.println("    </node>");
      }
      for (int i = 0; i < data.edges.size(); i++) {
         int[] ends = (int[])data.edges.get(i);
         out.println("    <edge id=\"e" + i + "\" source=\"n" + ends[0] + "\" target=\"n" + ends[1] + "\"/>");
      }
      out.println("  </graph>");
      out.println("</graphml>");
      // PrintWriter keeps write failures to itself, so its error flag is checked after flushing.
      out.flush();
      if (out.checkError()) {
         throw new IOException("Could not write GraphML");
      }
   }

   void read(GraphModel graph, InputStream in) throws IOException {
      org.w3c.dom.Document document = XmlGraphs.parse(in);
      GraphData data = new GraphData();
      GraphContext context = new GraphContext(graph);
      Map ids = new HashMap();
      // Node elements come in document order wherever they nest, and each gets the next index.
      NodeList nodes = document.getElementsByTagName("node");
      for (int i = 0; i < nodes.getLength(); i++) {
         Element node = (Element)nodes.item(i);
         String label = null;
         double[] frame = {0.0, 0.0, 30.0, 30.0};
         NodeList values = node.getElementsByTagName("data");
         for (int j = 0; j < values.getLength(); j++) {
            Element value = (Element)values.item(j);
            String key = value.getAttribute("key");
            if (key.equals("label")) {
               label = value.getTextContent();
            } else if (java.util.Arrays.asList(FRAME_KEYS).contains(key)) {
               // The key's place in FRAME_KEYS picks the slot, so "w" sets frame[2]; absent frame
               // values keep 0, 0, 30, 30.
               frame[java.util.Arrays.asList(FRAME_KEYS).indexOf(key)] = Double.parseDouble(value.getTextContent().trim());
            } else if (key.equals("graphics")) {
               // The shape serializer is used when the graphics data holds its element, otherwise
               // the fallback one; with neither element present no look is read.
               NodeRealizerSerializer serializer = XmlNodeUtil.findChild(value, SHAPES.getName(), SHAPES.getNamespaceUri()) != null ? SHAPES : FALLBACK;
               org.w3c.dom.Node element = XmlNodeUtil.findChild(value, serializer.getName(), serializer.getNamespaceUri());
               try {
                  if (element != null) {
                     ItemView look = serializer.createRealizer(element, context);
                     serializer.readRealizer(look, element, context);
                     // The look is keyed by the index this node gets from addNode below, so
                     // applyTo creates the node with this view.
                     data.looks.put(Integer.valueOf(data.labels.size()), look);
                  }
               } catch (ParseException e) {
                  throw new IOException(e);
               }
            }
         }
         // The id attribute maps to that same index; an edge's source and target must be ids of
         // nodes in the document.
         ids.put(node.getAttribute("id"), Integer.valueOf(data.labels.size()));
         data.addNode(label, frame[0], frame[1], frame[2], frame[3]);
      }
      NodeList edges = document.getElementsByTagName("edge");
      for (int i = 0; i < edges.getLength(); i++) {
         Element edge = (Element)edges.item(i);
         data.addEdge(((Integer)ids.get(edge.getAttribute("source"))).intValue(), ((Integer)ids.get(edge.getAttribute("target"))).intValue());
      }
      data.applyTo(graph);
   }
}
