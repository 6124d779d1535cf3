package app.util;

/**
 * Converts option values to text and back.
 */
public interface ValueConverter {
   /**
    * type names the class the value has or is parsed into.
    */
   String formatValue(Object value, Class type);

   Object parseValue(String text, Class type);
}
