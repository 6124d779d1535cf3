package app.graph.edit;

/**
 * The place of a label at a node: the point of the node and of the label (as ratios of their
 * sizes) that meet, an offset, and the up direction of the label.
 */
public class SmartLabelModelParameter {
   private final double[] values;

   public SmartLabelModelParameter(double nodeRatioX, double nodeRatioY, double labelRatioX, double labelRatioY, double offsetX, double offsetY, double upX, double upY) {
      // Fixed order: node ratios, label ratios, offset, up direction. The getters read by index, 0
      // for nodeRatioX through 7 for upY.
      this.values = new double[] {nodeRatioX, nodeRatioY, labelRatioX, labelRatioY, offsetX, offsetY, upX, upY};
   }

   public double getNodeRatioX() {
      return this.values[0];
   }

   public double getUpY() {
      return this.values[7];
   }
}
