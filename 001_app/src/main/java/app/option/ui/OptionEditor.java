/*
 * Base class of the editors. A subclass keeps the value in its component and calls the protected
 * fire methods when the value, the enabled state or the null selection changes. One
 * PropertyChangeSupport carries all three property names to the same listeners, with this editor
 * as the source. Vetoable listeners sit in a separate support and are consulted only through
 * fireVetoableValueChange.
 */
package app.option.ui;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;

import javax.swing.JComponent;

/**
 * Edits the value of an OptionSource in a component. Value, enabled and null changes are fired
 * to the listeners; a vetoable listener may refuse a new value.
 */
public abstract class OptionEditor {
   public static final String VALUE_PROPERTY = "value";
   public static final String ENABLED_PROPERTY = "enabled";
   public static final String NULL_PROPERTY = "null";
   private final OptionSource source;
   private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
   private final VetoableChangeSupport vetoes = new VetoableChangeSupport(this);

   protected OptionEditor(OptionSource source) {
      this.source = source;
   }

   public OptionSource getSource() {
      return this.source;
   }

   public abstract Object getValue();

   public abstract void setValue(Object value);

   public abstract JComponent getComponent();

   public abstract boolean isNullSelected();

   public abstract void setNullSelected(boolean selected);

   public abstract void setEnabledState(boolean enabled);

   public void addPropertyChangeListener(PropertyChangeListener listener) {
      this.changes.addPropertyChangeListener(listener);
   }

   public void addVetoableChangeListener(VetoableChangeListener listener) {
      this.vetoes.addVetoableChangeListener(listener);
   }

   /**
    * Throws PropertyVetoException if a listener refuses. Nothing is rolled back here; the caller
    * decides what to do.
    */
   protected void fireVetoableValueChange(String property, Object oldValue, Object newValue) throws PropertyVetoException {
      this.vetoes.fireVetoableChange(property, oldValue, newValue);
   }

   /**
    * No event is sent when the old and new values are equal and not null, because
    * PropertyChangeSupport skips those.
    */
   protected void fireValueChanged(Object oldValue, Object newValue) {
      this.changes.firePropertyChange(VALUE_PROPERTY, oldValue, newValue);
   }

   /**
    * The booleans are boxed, so an unchanged state sends nothing.
    */
   protected void fireEnabledChanged(boolean oldValue, boolean newValue) {
      this.changes.firePropertyChange(ENABLED_PROPERTY, oldValue, newValue);
   }

   protected void fireNullChanged(boolean oldValue, boolean newValue) {
      this.changes.firePropertyChange(NULL_PROPERTY, oldValue, newValue);
   }
}
