package k.G.k.J;

import java.awt.Color;

import app.graphml.ColorUtils;
import k.G.k.output.GraphmlWriter;
import k.G.k.output.WriteContext;

/**
 * Properties and colors as the GraphML serializers read and write them.
 */
final class SerializationUtil {
   private SerializationUtil() {
   }

   static boolean getBooleanProperty(WriteContext context, String key) {
      // Only a stored Boolean.TRUE counts; a missing key or any other value gives false.
      return Boolean.TRUE.equals(context.getProperty(key));
   }

   /** Writes a color as "#RRGGBB", with "AA" after it when it is not opaque. */
   static void writeColor(GraphmlWriter writer, String name, Color color) {
      String text = String.format("#%02X%02X%02X", color.getRed(), color.getGreen(), color.getBlue());
      // Alpha is appended only below 255. For example, red at alpha 128 gives #FF000080, and
      // opaque red gives #FF0000.
      writer.attribute(name, color.getAlpha() == 255 ? text : text + String.format("%02X", color.getAlpha()));
   }

   static Color parseColor(String text) {
      return ColorUtils.parseColor(text);
   }
}
