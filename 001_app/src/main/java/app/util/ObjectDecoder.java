/*
 * A single stateless instance turns text into a value of a given class.
 */
package app.util;

import java.lang.reflect.Method;

/**
 * Makes a value of a class from its text: through the class's valueOf(String), or its
 * constructor from a String.
 */
public final class ObjectDecoder {
   private static final ObjectDecoder INSTANCE = new ObjectDecoder();

   private ObjectDecoder() {
   }

   public static ObjectDecoder getInstance() {
      return INSTANCE;
   }

   public Object decode(String text, Class type) {
      if (type == String.class) {
         return text;
      }
      try {
         // Only a public valueOf(String) counts; for Integer.class, "42" gives the Integer 42.
         Method valueOf = type.getMethod("valueOf", String.class);
         return valueOf.invoke(null, text);
      } catch (NoSuchMethodException e) {
         // Without valueOf, a public String constructor is tried.
         try {
            return type.getConstructor(String.class).newInstance(text);
         } catch (ReflectiveOperationException inner) {
            throw new IllegalArgumentException("cannot make a " + type.getName() + " of " + text, inner);
         }
      } catch (ReflectiveOperationException e) {
         // Errors inside valueOf arrive wrapped by reflection, so bad text like "x" for Integer
         // also ends here.
         throw new IllegalArgumentException("cannot make a " + type.getName() + " of " + text, e);
      }
   }
}
