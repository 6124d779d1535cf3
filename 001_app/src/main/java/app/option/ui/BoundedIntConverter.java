/*
 * Converts between text and Integer values and clamps each parsed number into an inclusive range
 * whose bounds are held as BigInteger. parse passes the text to parseValue, which reads it as a
 * BigInteger so that digits beyond int range can still be compared before narrowing, and then
 * clamps it to upper and lower. format passes the value to formatValue, which just uses toString.
 * The Integer class object is loaded once and cached in the shared static field.
 */
package app.option.ui;

import java.math.BigInteger;

import app.util.ValueConverter;

final class BoundedIntConverter implements ValueConverter {
   static final BigInteger MIN_BI = new BigInteger(Integer.toString(Integer.MIN_VALUE));
   static final BigInteger MAX_BI = new BigInteger(Integer.toString(Integer.MAX_VALUE));
   private final BigInteger lower;
   private final BigInteger upper;
   static Class integerClass;

   BoundedIntConverter(int min, int max) {
      this(toBigInteger(min), toBigInteger(max));
   }

   BoundedIntConverter(BigInteger lower, BigInteger upper) {
      this.lower = lower;
      this.upper = upper;
   }

   public String format(Integer value) {
      return this.formatValue(value, integerClass == null ? (integerClass = loadClass("java.lang.Integer")) : integerClass);
   }

   public String formatValue(Object value, Class type) {
      return value != null ? value.toString() : null;
   }

   public Integer parse(String text) {
      return (Integer)this.parseValue(text, integerClass == null ? (integerClass = loadClass("java.lang.Integer")) : integerClass);
   }

   public Object parseValue(String text, Class type) {
      if (text != null && text.length() != 0) {
         // new BigInteger throws NumberFormatException for text that is not an integer, such as
         // "12a", and nothing here catches it.
         BigInteger parsed = new BigInteger(text);
         // clamp to the configured range
         if (parsed.compareTo(this.upper) > 0) {
            parsed = this.upper;
         }

         // Upper is checked before lower, so if lower exceeds upper the result is always lower.
         // With bounds 0..10, "99999999999" becomes 10 and "-5" becomes 0.
         if (parsed.compareTo(this.lower) < 0) {
            parsed = this.lower;
         }

         // intValue is exact only while both bounds lie within int range, which the int
         // constructor ensures.
         return new Integer(parsed.intValue());
      } else {
         return null;
      }
   }

   private static BigInteger toBigInteger(int value) {
      return new BigInteger(Integer.toString(value));
   }

   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
