package app.graph.edit;

/**
 * Refreshes a view after its graph changed, waiting while the state source is busy.
 */
public class EditController {
   private final StateSource stateSource;
   private final GraphView view;

   public EditController(StateSource stateSource, GraphView view) {
      this.stateSource = stateSource;
      this.view = view;
   }

   /** Refreshes now, or once the state source is no longer busy. */
   public void requestRefresh() {
      // When the source is busy a listener is added instead, and each busy call adds another one.
      if (this.stateSource.isBusy()) {
         this.stateSource.addListener(new StateChangeHandler(this));
      } else {
         this.refresh();
      }
   }

   /**
    * Refreshes at once, whatever the state source says.
    */
   public void refresh() {
      this.view.updateView();
   }

   static StateSource getStateSource(EditController controller) {
      return controller.stateSource;
   }
}
