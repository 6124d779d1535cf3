package app.graph.edit;

/**
 * An action on a view; it records whether it changed something.
 */
public abstract class ActionBase {
   private boolean changed;

   public abstract boolean canExecute(ActionContext context);

   public abstract void performAction(ActionContext context);

   /**
    * Once set, the flag stays true, since nothing here clears it.
    */
   protected void markChanged() {
      this.changed = true;
   }
}
