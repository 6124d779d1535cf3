package app.graphml.io;

import app.util.ObjectDecoder;

/**
 * Reads the line styles of the node styles and the user data values, whose "values" element it
 * hands to a value handler.
 */
class LineStyleParser extends ElementHandler {
   private final ValueHandler values = new ValueHandler(this, null);

   LineStyleParser() {
      this.addHandler("values", this.values);
   }

   /** 0 line, 1 dashed, 2 dotted, 3 dash-dotted. */
   static byte parseLineStyle(String style) {
      if ("dashed".equals(style)) {
         return 1;
      }
      if ("dotted".equals(style)) {
         return 2;
      }
      return "dashed_dotted".equals(style) ? (byte)3 : (byte)0;
   }

   Object parseUserData(String value, String valueClass) throws ClassNotFoundException {
      return ObjectDecoder.getInstance().decode(value, ClassRegistry.loadValueClass(ClassRegistry.lookupClassName(valueClass)));
   }
}
