package app.option;

import app.option.ui.OptionItem;

/**
 * Makes options depend on others: an option is enabled only while another has a given value.
 */
public class DependencyBuilder {
   private final OptionSet options;

   public DependencyBuilder(OptionSet options) {
      this.options = options;
   }

   public void enableWhen(String key, Object value, String dependentKey) {
      final OptionItem source = this.options.getItem(key);
      final OptionItem dependent = this.options.getItem(dependentKey);
      final Object wanted = value;
      // Set once now so the state is right before any change, then kept in step by the listener.
      // Both keys must name items and value must not be null.
      dependent.setEnabled(wanted.equals(source.getValue()));
      source.addListener(OptionItem.VALUE_PROPERTY, event -> dependent.setEnabled(wanted.equals(source.getValue())));
   }
}
