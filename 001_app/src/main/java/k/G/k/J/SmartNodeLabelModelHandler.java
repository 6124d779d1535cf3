/*
 * Turns GraphML elements of the smart node label model into label parameters added to the parse
 * context. handleElement acts only on element nodes in the GraphML namespace. SmartNodeLabelModel
 * yields a LabelDistanceParameter, SmartNodeLabelModelParameter yields a SmartLabelModelParameter,
 * and any other element adds nothing. Each numeric attribute is read on its own, and a missing or
 * unparsable value falls back to a default instead of failing the parse.
 */
package k.G.k.J;

import k.G.k.input.GraphContext;
import k.G.k.input.ParseContext;
import k.G.k.input.ParseException;
import k.G.k.input.XmlElementHandler;
import app.graph.edit.LabelDistanceParameter;
import app.graph.edit.SmartLabelModelParameter;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class SmartNodeLabelModelHandler implements XmlElementHandler {
   public void handleElement(ParseContext parseContext) throws ParseException {
      Node node = parseContext.currentNode();
      if (node.getNodeType() == 1 && "http://www.yworks.com/xml/graphml".equals(node.getNamespaceURI())) {
         String localName = node.getLocalName();
         if ("SmartNodeLabelModel".equals(localName)) {
            parseContext.addParameter(this.createDistanceParameter(node, parseContext.getContext()));
            if (!NodeRealizerSerializer.flag) {
               return;
            }
         }

         // A local name cannot equal both names, so an element adds at most one parameter.
         if ("SmartNodeLabelModelParameter".equals(localName)) {
            parseContext.addParameter(this.createSmartLabelModelParameter(node, parseContext.getContext()));
         }
      }

   }

   protected Object createSmartLabelModelParameter(Node node, GraphContext context) {
      NamedNodeMap attributes = node.getAttributes();
      Node attribute = attributes.getNamedItem("nodeRatioX");
      // Ratios and offsets default to 0. For example, nodeRatioX="0.5" with nodeRatioY="abc" gives
      // 0.5 and 0.
      double nodeRatioX = (double)0.0F;
      if (attribute != null) {
         try {
            nodeRatioX = Double.parseDouble(attribute.getNodeValue());
         } catch (NumberFormatException e) {
            nodeRatioX = (double)0.0F;
         }
      }

      attribute = attributes.getNamedItem("nodeRatioY");
      double nodeRatioY = (double)0.0F;
      if (attribute != null) {
         try {
            nodeRatioY = Double.parseDouble(attribute.getNodeValue());
         } catch (NumberFormatException e) {
            nodeRatioY = (double)0.0F;
         }
      }

      attribute = attributes.getNamedItem("labelRatioX");
      double labelRatioX = (double)0.0F;
      if (attribute != null) {
         try {
            labelRatioX = Double.parseDouble(attribute.getNodeValue());
         } catch (NumberFormatException e) {
            labelRatioX = (double)0.0F;
         }
      }

      attribute = attributes.getNamedItem("labelRatioY");
      double labelRatioY = (double)0.0F;
      if (attribute != null) {
         try {
            labelRatioY = Double.parseDouble(attribute.getNodeValue());
         } catch (NumberFormatException e) {
            labelRatioY = (double)0.0F;
         }
      }

      attribute = attributes.getNamedItem("offsetX");
      double offsetX = (double)0.0F;
      if (attribute != null) {
         try {
            offsetX = Double.parseDouble(attribute.getNodeValue());
         } catch (NumberFormatException e) {
            offsetX = (double)0.0F;
         }
      }

      attribute = attributes.getNamedItem("offsetY");
      double offsetY = (double)0.0F;
      if (attribute != null) {
         try {
            offsetY = Double.parseDouble(attribute.getNodeValue());
         } catch (NumberFormatException e) {
            offsetY = (double)0.0F;
         }
      }

      attribute = attributes.getNamedItem("upX");
      double upX = (double)0.0F;
      if (attribute != null) {
         try {
            upX = Double.parseDouble(attribute.getNodeValue());
         } catch (NumberFormatException e) {
            upX = (double)0.0F;
         }
      }

      attribute = attributes.getNamedItem("upY");
      // upY is the only value with a nonzero default. With neither up attribute present the up
      // vector is (0, -1), and an unparsable upY also gives -1.
      double upY = (double)-1.0F;
      if (attribute != null) {
         try {
            upY = Double.parseDouble(attribute.getNodeValue());
         } catch (NumberFormatException e) {
            upY = (double)-1.0F;
         }
      }

      // Arguments go in the order node ratio, label ratio, offset and up vector, each as an x and
      // y pair.
      return new SmartLabelModelParameter(nodeRatioX, nodeRatioY, labelRatioX, labelRatioY, offsetX, offsetY, upX, upY);
   }

   protected Object createDistanceParameter(Node node, GraphContext context) {
      NamedNodeMap attributes = node.getAttributes();
      Node attribute = attributes.getNamedItem("distance");
      // A missing or malformed distance gives 0, so the element still produces a parameter.
      double distance = (double)0.0F;
      if (attribute != null) {
         try {
            distance = Double.parseDouble(attribute.getNodeValue());
         } catch (NumberFormatException e) {
            distance = (double)0.0F;
         }
      }

      return new LabelDistanceParameter(distance);
   }
}
