package app.graph.edit;

import javax.swing.ActionMap;

/**
 * The actions of a view, by command key.
 */
public class Tool {
   public static final Object FOLDER_ACTION = "OPEN_FOLDER";
   public static final Object GROUP_ACTION = "CLOSE_GROUP";
   private final EventWrapper view;
   private final ActionMap actions = new ActionMap();

   public Tool(EventWrapper view) {
      this.view = view;
   }

   public ActionMap getActions() {
      return this.actions;
   }
}
