package app.graph.edit;

/**
 * The mappings of a point from the source coordinates and to the target coordinates of a layer.
 */
public class ViewTransform {
   private final Mapping source;
   private final Mapping target;

   public ViewTransform(Mapping source, Mapping target) {
      this.source = source;
      this.target = target;
   }

   static Mapping sourceMapping(ViewTransform transform) {
      return transform.source;
   }

   static Mapping targetMapping(ViewTransform transform) {
      return transform.target;
   }

   /** A scale and a shift on each axis. */
   public static final class Mapping {
      private final double scale;
      private final double dx;
      private final double dy;

      /**
       * One scale serves both axes; only the shift differs per axis.
       */
      public Mapping(double scale, double dx, double dy) {
         this.scale = scale;
         this.dx = dx;
         this.dy = dy;
      }

      public double mapX(double x) {
         // Scale first, then shift: scale 2 and dx 5 map 10 to 25.
         return x * this.scale + this.dx;
      }

      public double mapY(double y) {
         return y * this.scale + this.dy;
      }
   }
}
