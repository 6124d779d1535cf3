package app.graphml.io;

import java.util.Base64;
import java.util.Set;

/**
 * The class names of user data, and the decoder of binary values.
 */
final class ClassRegistry {
   private ClassRegistry() {
   }

   /** A short name of a java.lang class stands for it; other names are full names. */
   static String lookupClassName(String name) {
      return name.indexOf('.') < 0 ? "java.lang." + name : name;
   }

   /** The classes that user data may name: plain values, which decode from their text alone. */
   private static final Set<String> VALUE_CLASSES = Set.of("java.lang.String", "java.lang.Boolean", "java.lang.Byte",
      "java.lang.Short", "java.lang.Integer", "java.lang.Long", "java.lang.Float", "java.lang.Double");

   /** The class of a user data value; a file names no other class than a plain value's. */
   static Class loadValueClass(String className) throws ClassNotFoundException {
      if (!VALUE_CLASSES.contains(className)) {
         throw new ClassNotFoundException(className + " is not a value class of user data");
      }
      return Class.forName(className);
   }

   /** Binary values are Base64 text; they decode to their bytes. */
   static BinaryDecoder getBinaryDecoder() {
      return new BinaryDecoder();
   }

   static final class BinaryDecoder {
      Object decode(String text) {
         return Base64.getDecoder().decode(text);
      }
   }
}
