package app.graph.edit;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Something that is busy for a while, such as a running layout; listeners hear when that changes.
 */
public class StateSource {
   private final List listeners = new ArrayList();
   private boolean busy;

   public boolean isBusy() {
      return this.busy;
   }

   public void setBusy(boolean busy) {
      // Listeners hear every call, even when the state did not change.
      this.busy = busy;
      ChangeEvent event = new ChangeEvent(this);
      // Iterates a copy, so a listener may add or remove listeners while being notified.
      for (Object listener : this.listeners.toArray()) {
         ((ChangeListener)listener).stateChanged(event);
      }
   }

   public void addListener(ChangeListener listener) {
      this.listeners.add(listener);
   }

   public void removeListener(ChangeListener listener) {
      this.listeners.remove(listener);
   }
}
