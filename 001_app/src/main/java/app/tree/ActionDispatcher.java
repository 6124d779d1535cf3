package app.tree;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.ActionMap;

import app.reflect.Node;
import app.graph.edit.ActionBase;
import app.graph.edit.ActionContext;
import app.graph.edit.EventWrapper;
import app.graph.edit.GraphModel;
import app.graph.edit.ItemView;
import app.graph.edit.Tool;

// Starts an action routine for the actually hit node

public abstract class ActionDispatcher extends ActionBase
{
  /**
   * The item's hit area decides relevance. The wrapper supplies the graph and the canvas used to
   * look up actions.
   */
  private final ItemView item;
  private final EventWrapper wrapper;

/** Create an action handler for the (selected) item. */
protected ActionDispatcher(ItemView item, EventWrapper wrapper)
{
  this.item = item;
  this.wrapper = wrapper;
}

/** Return true if the action handler is relevant .*/
public boolean canExecute(ActionContext context)
{ return containsPoint(item, context.getX(), context.getY()); }

/** Perform a (modifying) action if it is relevant. */
public void performAction(ActionContext context)
{
  // A miss still marks the action as changed. On a hit, only command 500 does anything.
  if (!containsPoint(item, context.getX(), context.getY()))
  {
    markChanged();
    return;
  }
  if (context.getCommand() == 500)
  {
    Node qNode = item.getNode();
    // The node must belong to a graph that the wrapper graph's query contains; otherwise nothing
    // fires.
    if (qNode == null || qNode.getOwner() == null)
      return;
    NodeQuery query = NodeQuery.forGraph(wrapper.getGraph());
    if (query == null || !query.isInGraph(qNode.getOwner()))
      return;
    boolean fired = false;

    handled:
    {
      // Outside NodeQuery.debug, a groupable node gets only the folder action. The group action
      // runs only for non-groupable group nodes.
      if (query.isGroupable(qNode))
      {
        handleGroupAction(qNode, query);
        fired = true;
        if (!NodeQuery.debug)
          break handled;
      }
      if (query.isGroupNode(qNode))
      {
        handleNodeAction(qNode, query);
        fired = true;
      }
    }
    if (fired)
      markChanged();
  }
}

/** Return true if the point is on the specified component. */
protected abstract boolean containsPoint(ItemView item, double x, double y);

/**
 Called for a clicked node that is groupable.
 @param qNode the node that was clicked
 @param query the governing algorithm component
 */
protected void handleGroupAction(Node qNode, NodeQuery query)
{ runAction(qNode, Tool.FOLDER_ACTION, wrapper); }

/**
 Called for a clicked node that is a group node.
 @param qNode the node that was clicked
 @param query  the governing algorithm component
  */
protected void handleNodeAction(Node qNode, NodeQuery query)
{ runAction(qNode, Tool.GROUP_ACTION, wrapper); }

/**
 * The node becomes the single selection before the action fires, so the action works on it. When
 * no action is found, the selection is left as it is.
 */
private static void runAction(Node qNode, Object command,
                              EventWrapper wrapper)
{
  Action action = findAction(command, wrapper);
  if (action != null)
  {
    if (qNode != null)
    {
      GraphModel target = wrapper.getGraph();
      target.clearSelection();
      target.setSelected(qNode, true);
    }
    action.actionPerformed(new ActionEvent(wrapper,
                                           ActionEvent.ACTION_PERFORMED, ""));
  }
}

/**
 * The canvas's ActionMap wins over the actions of a new Tool. The result is null when neither has
 * the command.
 */
private static Action findAction(Object command, EventWrapper wrapper)
{
  ActionMap map = wrapper.getCanvas().getActionMap();
  if (map != null)
  {
    Action action = map.get(command);
    if (action != null)
      return action;
  }
  return (new Tool(wrapper)).getActions().get(command);
}
}
