/*
 * Maps a shape type byte to its name by its index in a fixed table.
 */
package k.G.shape;

/**
 * The names of the node shapes, by shape type.
 */
public final class LayoutModel {
   private static final String[] NAMES = {"rectangle", "roundrectangle", "ellipse", "parallelogram", "hexagon", "triangle", "rectangle3d", "octagon", "diamond", "trapezoid", "trapezoid2", "triangle2", "parallelogram2", "star5", "star6", "star8", "fatarrow", "fatarrow2"};

   private LayoutModel() {
   }

   public static String shapeTypeName(byte type) {
      // Types outside 0 to 17, such as -1 or 18, fall back to "rectangle".
      return type >= 0 && type < NAMES.length ? NAMES[type] : NAMES[0];
   }
}
