package app.graphml.io;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.graph.edit.NodeRealizer;

/**
 * Reads the style properties of a node ("property" elements with name and value) and puts them
 * on the node's view.
 */
class StylePropertiesHandler extends ElementHandler {
   private final ShapeNodeParser parser;
   private final Map styles = new HashMap();

   StylePropertiesHandler(ShapeNodeParser parser, Object unused) {
      this.parser = parser;
      // One plain handler reads every property element. Because it is reset before each, readValue
      // sees a single property.
      this.addHandler("property", new ElementHandler());
   }

   public void readValue(ElementHandler handler) {
      // A repeated name keeps its last value; a missing name or value becomes "".
      this.styles.put(handler.getString("name"), handler.getString("value"));
   }

   void applyTo(NodeRealizer realizer) {
      // HashMap order, so the properties are applied in no fixed order.
      for (Iterator i = this.styles.entrySet().iterator(); i.hasNext();) {
         Map.Entry entry = (Map.Entry)i.next();
         realizer.setStyleProperty((String)entry.getKey(), entry.getValue());
      }
   }
}
