/*
 * Refreshes the held view whenever a graph event of type 4 arrives; any other event type is
 * ignored.
 */
package app.graph.edit;

import graph.event.GraphEvent;
import graph.event.GraphEventListener;

class ViewEventListener implements GraphEventListener {
  private final ViewHolder holder;

  ViewEventListener(ViewHolder viewHolder) {
    holder = viewHolder;
  }

  public void onGraphEvent(GraphEvent evt) {
    if (evt.getType() == 4) {
      holder.view.refresh();
    }
  }
}
