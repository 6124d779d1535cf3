/*
 * Serializes node realizers in the GraphML namespace when no more specific serializer applies.
 * Reading and writing both defer to the base NodeRealizerSerializer and add only a verbose log
 * entry, plus an XML comment on write. The private constructor leaves getInstance as the only way
 * to reach the one shared instance.
 */
package k.G.k.J;

import k.G.k.input.GraphContext;
import k.G.k.input.ParseException;
import k.G.k.output.GraphmlWriteException;
import k.G.k.output.GraphmlWriter;
import k.G.k.output.WriteContext;
import app.reflect.Graph2;
import app.graph.edit.GraphModel;
import app.graph.edit.ItemView;
import k.util.Log;

import org.w3c.dom.Node;

public final class FallbackNodeRealizerSerializer extends NodeRealizerSerializer {
   private static final FallbackNodeRealizerSerializer instance = new FallbackNodeRealizerSerializer();

   private FallbackNodeRealizerSerializer() {
   }

   public static FallbackNodeRealizerSerializer getInstance() {
      return instance;
   }

   public String getName() {
      return "FallbackNodeRealizer";
   }

   public String getNamespaceUri() {
      return "http://www.yworks.com/xml/graphml";
   }

   /**
    * No realizer class is reported here, whereas ShapeNodeSerializer returns a loaded class.
    */
   public Class getRealizerClass() {
      return null;
   }

   public void readRealizer(ItemView realizer, Node node, GraphContext context) throws ParseException {
      Log.verbose("Using FallbackNodeRealizerSerializer for unknown element " + node.getNamespaceURI() + ":" + node.getLocalName());
      super.readRealizer(realizer, node, context);
   }

   public void writeRealizer(ItemView realizer, GraphmlWriter writer, WriteContext context) throws GraphmlWriteException {
      super.writeRealizer(realizer, writer, context);
      // The comment is written after the base output and names the runtime class of the realizer.
      writer.writeComment("FallbackNodeRealizerSerializer for unknown NodeRealizer " + realizer.getClass());
      Log.verbose("Using FallbackNodeRealizerSerializer for unknown NodeRealizer " + realizer.getClass());
   }

   public boolean ignoresUnknownRealizers(ItemView realizer, WriteContext context) {
      // The answer comes only from the boolean property under this key in the write context; the
      // realizer is not consulted.
      return SerializationUtil.getBooleanProperty(context, "y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS");
   }

   public ItemView createRealizer(Node node, GraphContext context) throws ParseException {
      Graph2 graph;
      // A GraphModel graph supplies the view through its item factory, and any other graph falls
      // back to the base creation.
      if ((graph = context.getGraph()) instanceof GraphModel) {
         return ((GraphModel)graph).getItemFactory().createItemView();
      } else {
         return super.createRealizer(node, context);
      }
   }
}
