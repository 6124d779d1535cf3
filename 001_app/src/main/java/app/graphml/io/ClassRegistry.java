package app.graphml.io;

import java.util.Base64;

/**
 * The class names of user data, and the decoder of binary values.
 */
final class ClassRegistry {
   private ClassRegistry() {
   }

   /** A short name of a java.lang class stands for it; other names are full names. */
   static String lookupClassName(String name) {
      // A name without any dot, e.g. "Integer", becomes "java.lang.Integer"; "a.B" stays as it is.
      return name.indexOf('.') < 0 ? "java.lang." + name : name;
   }

   /** Binary values are Base64 text; they decode to their bytes. */
   static BinaryDecoder getBinaryDecoder() {
      return new BinaryDecoder();
   }

   static final class BinaryDecoder {
      Object decode(String text) {
         // The result is a byte array; text outside the Base64 alphabet throws
         // IllegalArgumentException.
         return Base64.getDecoder().decode(text);
      }
   }
}
