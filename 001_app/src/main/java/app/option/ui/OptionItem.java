/*
 * Keeps an option's name, its current value and a map of named properties, and reports changes
 * through one PropertyChangeSupport with this item as the source. Listeners register per property
 * name: setValue fires under value, and setProperty fires under the property's own key. The
 * enabled state and the value type are only stored and fire no event.
 */
package app.option.ui;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;

/**
 * A named option: its current value, the value type and a map of properties. Changes of the
 * value and of the properties are fired to the listeners of their names.
 */
public abstract class OptionItem implements OptionSource, ListenerHost {
   public static final String VALUE_PROPERTY = "value";
   private final String name;
   private final Map properties = new HashMap();
   private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
   private Class valueType;
   /**
    * This field is protected, so a subclass that writes it directly fires no change event.
    */
   protected Object currentValue;
   private boolean enabled = true;

   protected OptionItem(String name, Object value) {
      this.name = name;
      this.currentValue = value;
   }

   public String getName() {
      return this.name;
   }

   public abstract String getTypeName();

   public void setValueType(Class valueType) {
      this.valueType = valueType;
   }

   public Object getProperty(String key) {
      return this.properties.get(key);
   }

   public void setProperty(String key, Object value) {
      // The key also serves as the event's property name, so a property set under value reaches
      // value listeners too.
      Object old = this.properties.put(key, value);
      this.changes.firePropertyChange(key, old, value);
   }

   public Object getValue() {
      return this.currentValue;
   }

   public void setValue(Object value) {
      Object old = this.currentValue;
      this.currentValue = value;
      // Equal non-null old and new values fire nothing.
      this.changes.firePropertyChange(VALUE_PROPERTY, old, value);
   }

   /**
    * Null means no current value, whatever the value type.
    */
   public boolean isNull() {
      return this.currentValue == null;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   /** Sets a property, under the name the option sets use. */
   public OptionItem setAttribute(String key, Object value) {
      // Returns this so that calls can be chained.
      this.setProperty(key, value);
      return this;
   }

   public void addListener(String propertyName, PropertyChangeListener listener) {
      this.changes.addPropertyChangeListener(propertyName, listener);
   }

   public void removeListener(String propertyName, PropertyChangeListener listener) {
      this.changes.removePropertyChangeListener(propertyName, listener);
   }
}
