package app.graph.edit;

/**
 * A node view whose parts come from a named configuration of the registry.
 */
public class NodeRealizer extends ItemView {
   private static GenericNodeRealizerRegistry instance;
   static Class selectionModelClass;
   static Class nodeViewClass;
   static Class hotSpotLocatorClass;
   static Class hotSpotPainterClass;
   static Class snapFilterClass;
   static Class zoomHandlerClass;
   static Class userDataHandlerClass;
   static Class boundsVisitorClass;
   static Class undoManagerClass;
   static Class layoutEngineClass;
   static Class nodeLayerClass;
   static Class nodeBoundsClass;
   static Class editorToolClass;
   static Class nodeVisitorClass;
   static Class drawSurfaceClass;
   static Class gridPainterClass;
   static Class rulerPainterClass;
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

   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
