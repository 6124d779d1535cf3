package app.graph.edit;

/**
 * A node view whose parts come from a named configuration of the registry.
 */
public class NodeRealizer extends Realizer {
   private static GenericNodeRealizerRegistry instance;
   EditorState config;

   public NodeRealizer() {
      this.config = getInstance().getDefaultConfig();
   }

   /** The registry of the named configurations. */
   public static synchronized GenericNodeRealizerRegistry getInstance() {
      if (instance == null) {
         instance = new GenericNodeRealizerRegistry(null);
      }
      return instance;
   }

   /** Takes up the parts of the configuration again. */
   public void refresh() {
      this.setOuterBounds(null);
   }

   /** Tells the graph of the node that its view changed. */
   public void notifyChanged() {
      if (this.getNode() != null && this.getNode().getOwner() instanceof GraphModel) {
         ((GraphModel)this.getNode().getOwner()).refresh();
      }
   }
}
