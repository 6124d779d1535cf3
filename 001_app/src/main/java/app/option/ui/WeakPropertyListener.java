/*
 * Property listener that holds its OptionOwner only through a WeakReference. At construction it
 * registers itself on the owner's propertySupport for one property name. While the owner is alive,
 * each event is passed to onPropertyChange. Once the owner has been collected, the listener
 * removes itself from the event source if that source is a ListenerHost.
 */
package app.option.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;

abstract class WeakPropertyListener implements PropertyChangeListener {
   private final String propertyName;
   private final WeakReference ownerRef;

   WeakPropertyListener(String propertyName, OptionOwner owner) {
      this.propertyName = propertyName;
      this.ownerRef = new WeakReference(owner);
      owner.propertySupport.addListener(propertyName, this);
   }

   public void propertyChange(PropertyChangeEvent event) {
      OptionOwner owner = (OptionOwner)this.ownerRef.get();
      if (owner == null) {
         // the owner is gone, so unregister from the event source
         Object source = event.getSource();
         if (!(source instanceof ListenerHost)) {
            return;
         }

         ((ListenerHost)source).removeListener(this.propertyName, this);
         // With flowState at zero, nothing more happens after removal, so on this path
         // onPropertyChange never receives a null owner.
         if (OptionSource.flowState == 0) {
            return;
         }
      }

      this.onPropertyChange(owner, event);
   }

   abstract void onPropertyChange(OptionOwner owner, PropertyChangeEvent event);
}
