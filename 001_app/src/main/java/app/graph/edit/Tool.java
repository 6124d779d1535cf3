package app.graph.edit;

import java.awt.event.ActionEvent;

import javax.swing.ActionMap;

import app.reflect.Node;

/**
 * The actions of a view, by command key.
 */
public class Tool {
   /**
    * The keys are command strings; execute passes the plan on as the event's command.
    */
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

   /** What an action event asks for: its command. */
   public Object getPlan(ActionEvent event) {
      // The command is the key that execute looks up, so the two pair up.
      return event.getActionCommand();
   }

   /** Runs the action kept under the plan's key, if there is one. */
   public void execute(Object plan) {
      javax.swing.Action action = this.actions.get(plan);
      if (action != null) {
         // The event's source is the view, not this tool.
         action.actionPerformed(new ActionEvent(this.view, ActionEvent.ACTION_PERFORMED, String.valueOf(plan)));
      }
   }

   /** The node an action event is about: the first selected node of the view's graph. */
   public Object targetOf(ActionEvent event) {
      // Null when nothing is selected; the second call takes a fresh iterator.
      return this.view.getGraph().selectedNodes().hasNext() ? this.view.getGraph().selectedNodes().next() : null;
   }

   /** Applies a mode to a node: 1 selects it alone. */
   public void applyMode(byte mode, Object target) {
      if (mode == 1 && target instanceof Node) {
         // Cleared first, so the target ends up the only selected node. Other modes do nothing.
         this.view.getGraph().clearSelection();
         this.view.getGraph().setSelected((Node)target, true);
      }
   }
}
