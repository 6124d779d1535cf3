/*
 * Waits until a StateSource is no longer busy, then detaches itself. It refreshes the owning
 * EditController only if that source is still the owner's current one and still idle.
 */
package app.graph.edit;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class StateChangeHandler implements ChangeListener {
  private final EditController owner;

  StateChangeHandler(EditController owner) {
    this.owner = owner;
  }

  public void stateChanged(ChangeEvent e) {
    StateSource source = (StateSource) e.getSource();
    if (!source.isBusy()) {
      // Removing the listener before the refresh means it reacts once per registration.
      source.removeListener(this);
      if (source == EditController.getStateSource(owner) && !EditController.getStateSource(owner).isBusy())
        owner.refresh();
    }
  }
}
