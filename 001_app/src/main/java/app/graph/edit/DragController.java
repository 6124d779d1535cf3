package app.graph.edit;

import java.awt.datatransfer.DataFlavor;
import java.util.Map;
import java.util.WeakHashMap;

import app.geom.Connector;
import app.graph.event.DragSource;
import app.reflect.Node;

/**
 * Drags of node views into editor views: the view being dragged, whether the drag snaps to the
 * grid or brings its edges along, and what a dropped view becomes: a node with a copy of the view
 * at the drop point.
 */
public class DragController {
   static final DataFlavor VIEW_FLAVOR = new DataFlavor(ItemView.class, "node view");
   /**
    * Weak keys let closed views be collected. The map is static, so all controllers share it.
    */
   private static final Map targets = new WeakHashMap();
   private ItemView draggedItem;
   boolean snapping;
   boolean connecting;
   private boolean dragEnabled = true;
   private final DropHelper dropHelper = new DropHelper();
   private final DragSource dragSource = new DragSource(10.0);
   private final ItemTransfer targetFinder = new ItemTransfer(VIEW_FLAVOR);

   /** The listener that takes the drops of node views into a view. */
   public GraphDropTargetListener createListener(EditorCanvas view) {
      return new GraphDropTargetListener(this, view);
   }

   public boolean isDragEnabled() {
      return this.dragEnabled;
   }

   public DropHelper getDropHelper() {
      return this.dropHelper;
   }

   public DragSource dragSource() {
      return this.dragSource;
   }

   public ItemTransfer targetFinder() {
      return this.targetFinder;
   }

   /** Puts a node with a copy of the dropped view at the drop point; true when it was put. */
   public boolean dropItem(EditorCanvas view, ItemView template, double x, double y) {
      // Copies the template, so the dragged view itself never goes into the graph.
      ItemView copy = template.copy();
      copy.setPosition(x, y);
      Node node = view.getGraph().createNode(copy);
      // Clears the selection first, so only the new node ends up selected.
      view.getGraph().clearSelection();
      view.getGraph().setSelected(node, true);
      // Always true once the node is made.
      return true;
   }

   public void finishDrop(EditorCanvas view) {
      // Forgets the view's remembered target before the view is refreshed.
      targets.remove(view);
      view.updateView();
   }

   /** Whether the view takes the drop point as it is, rather than snapped. */
   static boolean shouldHandle(EditorCanvas view) {
      return view.isEnabled();
   }

   /**
    * One target per view; a later call replaces it.
    */
   static void rememberTarget(EditorCanvas view, Connector target) {
      targets.put(view, target);
   }

   static ItemView getDraggedItem(DragController controller) {
      return controller.draggedItem;
   }

   static void setDraggedItem(DragController controller, ItemView item) {
      controller.draggedItem = item;
   }
}
