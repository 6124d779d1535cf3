package app.option.ui;

import java.beans.PropertyChangeListener;

/**
 * Fires property changes with itself as the source; listeners are kept per property name.
 */
public interface ListenerHost {
   /**
    * The listener hears only changes of the given property name.
    */
   void addListener(String propertyName, PropertyChangeListener listener);

   void removeListener(String propertyName, PropertyChangeListener listener);
}
