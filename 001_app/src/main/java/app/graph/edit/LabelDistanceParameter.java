package app.graph.edit;

/**
 * The distance of a label from its node.
 */
public class LabelDistanceParameter {
   private final double distance;

   public LabelDistanceParameter(double distance) {
      // Kept as given; nothing checks the range.
      this.distance = distance;
   }
}
