/*
 * Option item holding an Integer value, with optional minimum and maximum bounds. The
 * four-argument constructor records the bounds both in fields and as item properties. setValue
 * accepts only an Integer or null and rejects any other type with IllegalArgumentException.
 */
package app.option.ui;

public class IntOptionItem extends OptionItem {
   public static final String MIN_VALUE_KEY = "IntOptionItem.minValue";
   public static final String MAX_VALUE_KEY = "IntOptionItem.maxValue";
   public static final String UNSIGNED_KEY = "IntOptionItem.unsigned";
   protected int minValue;
   protected int maxValue;
   protected boolean unsigned;

   public IntOptionItem(String name, Integer value) {
      super(name, value);
      this.setValueType(Integer.TYPE);
      this.unsigned = false;
   }

   public IntOptionItem(String name, int value) {
      this(name, new Integer(value));
   }

   public IntOptionItem(String name, int value, int minValue, int maxValue) {
      this(name, new Integer(value));
      this.minValue = minValue;
      this.maxValue = maxValue;
      // Only the bounded constructor sets unsigned to true. The other constructors leave it false,
      // with minValue and maxValue at zero.
      this.unsigned = true;
      this.setProperty(MIN_VALUE_KEY, new Integer(this.minValue));
      this.setProperty(MAX_VALUE_KEY, new Integer(this.maxValue));
   }

   public String getTypeName() {
      return "Int";
   }

   public void setValue(Object value) {
      if (value instanceof Integer || value == null) {
         super.setValue(value);
         if (OptionSource.flowState == 0) {
            return;
         }
      }

      throw new IllegalArgumentException("argument type mismatch");
   }

   int getIntValue() {
      // Unboxing throws NullPointerException when the value is null.
      return (Integer)this.currentValue;
   }

   boolean isUnsigned() {
      return this.unsigned;
   }

   int getMinValue() {
      return this.minValue;
   }

   int getMaxValue() {
      return this.maxValue;
   }
}
