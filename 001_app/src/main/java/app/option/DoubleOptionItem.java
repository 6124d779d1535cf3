/*
 * Stores the value boxed as a Double but records the primitive double class as its value type. Its
 * type name is Double.
 */
package app.option;

import app.option.ui.OptionItem;

/**
 * An option whose value is a double.
 */
public class DoubleOptionItem extends OptionItem {
   public static final String MIN_VALUE_KEY = "DoubleOptionItem.minValue";

   public DoubleOptionItem(String name, double value) {
      super(name, Double.valueOf(value));
      this.setValueType(Double.TYPE);
   }

   public String getTypeName() {
      return "Double";
   }
}
