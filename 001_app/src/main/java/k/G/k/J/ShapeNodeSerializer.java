/*
 * Reads and writes shape-node realizers in GraphML on top of the base NodeRealizerSerializer.
 * Writing emits the base content and then a Shape element with its type name. When the realizer
 * has a drop shadow, a DropShadow element with offsets and color follows. Reading runs the base
 * reader first, then scans the direct child elements for Shape, BorderStyle and DropShadow. Each
 * override casts the realizer to vm, so a realizer of another type fails with ClassCastException,
 * and subclasses can override the protected getShapeTypeName and parseShapeType conversions.
 */
package k.G.k.J;

import k.G.k.input.GraphContext;
import k.G.k.input.ParseException;
import k.G.k.output.GraphmlWriteException;
import k.G.k.output.GraphmlWriter;
import k.G.k.output.WriteContext;
import k.G.shape.LayoutModel;
import k.G.shape.ShapeNodeParser;
import app.graph.edit.ItemView;
import app.graph.edit.vm;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ShapeNodeSerializer extends NodeRealizerSerializer {
   static Class realizerClass;

   public String getName() {
      return "ShapeNode";
   }

   public String getNamespaceUri() {
      return "http://www.yworks.com/xml/graphml";
   }

   public Class getRealizerClass() {
      // The class is loaded by name on the first call and then cached. A missing class surfaces as
      // NoClassDefFoundError from loadClass.
      return realizerClass == null ? (realizerClass = loadClass("k.k.vm")) : realizerClass;
   }

   public void writeRealizer(ItemView realizer, GraphmlWriter writer, WriteContext context) throws GraphmlWriteException {
      super.writeRealizer(realizer, writer, context);
      vm shapeRealizer = (vm)realizer;
      writer.startElement("Shape", "http://www.yworks.com/xml/graphml").attribute("type", this.getShapeTypeName(shapeRealizer, context)).endElement();
      if (shapeRealizer.hasDropShadow()) {
         writer.startElement("DropShadow", "http://www.yworks.com/xml/graphml").attribute("offsetX", shapeRealizer.getDropShadowOffsetX()).attribute("offsetY", shapeRealizer.getDropShadowOffsetY());
         SerializationUtil.writeColor(writer, "color", shapeRealizer.getDropShadowColor());
         writer.endElement();
      }

   }

   protected void writeContent(ItemView realizer, GraphmlWriter writer) {
      // Realizers with custom content get the writer as is; otherwise the content goes through a
      // DelegatingWriter wrapper.
      if (((vm)realizer).hasCustomContent()) {
         super.writeContent(realizer, writer);
         if (!NodeRealizerSerializer.flag) {
            return;
         }
      }

      super.writeContent(realizer, new DelegatingWriter(writer));
   }

   protected String getShapeTypeName(vm realizer, WriteContext context) {
      return LayoutModel.shapeTypeName(realizer.getShape());
   }

   public void readRealizer(ItemView realizer, Node node, GraphContext context) throws ParseException {
      vm shapeRealizer = (vm)realizer;
      super.readRealizer(shapeRealizer, node, context);

      for(Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
         // Node type 1 is a DOM element, so text and comment children are skipped.
         if (child.getNodeType() == 1) {
            String localName = child.getLocalName();
            if ("Shape".equals(localName)) {
               Node type;
               if ((type = child.getAttributes().getNamedItem("type")) != null) {
                  shapeRealizer.setShape(this.parseShapeType(type.getNodeValue(), context));
               }
            } else if ("BorderStyle".equals(localName)) {
               Node raised = child.getAttributes().getNamedItem("raised");
               if (raised == null) {
                  continue;
               }

               // Only "false", in any letter case, clears raised; any other value, such as "no",
               // sets it.
               boolean notRaised = "false".equalsIgnoreCase(raised.getNodeValue());
               shapeRealizer.setRaised(!notRaised);
            } else if ("DropShadow".equals(localName)) {
               NamedNodeMap attributes = child.getAttributes();
               Node attribute = attributes.getNamedItem("offsetX");
               if (attribute != null) {
                  // Byte.parseByte accepts only whole numbers from -128 to 127, so "200" or "1.5"
                  // throws NumberFormatException, which is not caught.
                  shapeRealizer.setDropShadowOffsetX(Byte.parseByte(attribute.getNodeValue()));
               }

               attribute = attributes.getNamedItem("offsetY");
               if (attribute != null) {
                  shapeRealizer.setDropShadowOffsetY(Byte.parseByte(attribute.getNodeValue()));
               }

               attribute = attributes.getNamedItem("color");
               if (attribute != null) {
                  shapeRealizer.setDropShadowColor(SerializationUtil.parseColor(attribute.getNodeValue()));
               }
            }
         }
      }

   }

   protected byte parseShapeType(String name, GraphContext context) {
      return ShapeNodeParser.getShapeType(name);
   }

   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         NoClassDefFoundError error = new NoClassDefFoundError(e.getMessage());
         throw error;
      }
   }
}
