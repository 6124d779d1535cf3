package app.tree;

import app.graph.edit.EventWrapper;
import app.graph.edit.ItemView;

// Action handler whose hit test is delegated to a label selection

class ViewActionHandler extends ActionDispatcher
{
  private final LabelSelection labels;

/** Create an action handler for the (selected) item. */
ViewActionHandler(LabelSelection labels, ItemView item, EventWrapper wrapper)
{
  super(item, wrapper);
  this.labels = labels;
}

/**
 Return true if the point is on the specified component.
 */
protected boolean containsPoint(ItemView item, double x, double y)
{
  // The action is relevant exactly where the label selection reports a hit.
  return labels.containsPoint(item, x, y);
}
}
