package k.G.shape;

import java.net.URL;

/**
 * The shape node reading of the GraphML styles under the name the shape serializer uses.
 */
public class ShapeNodeParser extends app.graphml.io.ShapeNodeParser {
   public ShapeNodeParser(URL base) {
      super(base);
   }
}
