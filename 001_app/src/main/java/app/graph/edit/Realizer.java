package app.graph.edit;

/**
 * The view of a node as the editing classes hold it, with the peer that travels with the view
 * when it is replaced by another one.
 */
public class Realizer extends ItemView {
   /** Flow flag of the library's branches; always false. */
   public static final boolean FLAG = false;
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
   private Object peer;

   public Object getPeer() {
      return this.peer;
   }

   public void setPeer(Object peer) {
      this.peer = peer;
   }

   static Class loadClass(String className) {
      try {
         // Class.forName also initializes the class it loads.
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // A missing class becomes an Error, so callers need not catch a checked exception and a
         // missing class stops them instead of giving null.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
