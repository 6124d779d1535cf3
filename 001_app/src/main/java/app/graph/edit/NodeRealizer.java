package app.graph.edit;

/**
 * A node view whose parts come from a named configuration of the registry.
 */
public class NodeRealizer extends Realizer {
   /**
    * Made on first use in getInstance.
    */
   private static GenericNodeRealizerRegistry instance;
   EditorState config;
   private Object userData;
   private final java.util.Map styleProperties = new java.util.HashMap();

   public NodeRealizer() {
      // The first node view made also creates the registry.
      this.config = getInstance().getDefaultConfig();
   }

   /** The registry of the named configurations. */
   public static synchronized GenericNodeRealizerRegistry getInstance() {
      if (instance == null) {
         instance = new GenericNodeRealizerRegistry(null);
      }
      return instance;
   }

   /** Takes the parts of the named configuration of the registry. */
   public void setConfiguration(String name) {
      getInstance().applyConfig(this, name);
   }

   public void setUserData(Object userData) {
      this.userData = userData;
   }

   public void setStyleProperty(String key, Object value) {
      this.styleProperties.put(key, value);
   }

   /** Takes up the parts of the configuration again. */
   public void refresh() {
      // Drops the outer bounds.
      this.setOuterBounds(null);
   }

   /** Tells the graph of the node that its view changed. */
   public void notifyChanged() {
      // Only a node whose owner is a GraphModel is refreshed; a view without a node does nothing.
      if (this.getNode() != null && this.getNode().getOwner() instanceof GraphModel) {
         ((GraphModel)this.getNode().getOwner()).refresh();
      }
   }
}
