package app.graph.edit;

import java.awt.Color;
import java.util.List;

import app.graph.geom.Connector;

/**
 * The snapping state of a drag: where it started, how far it moved, the snappers that hold, and
 * the reference point of the grid.
 */
public class SnapModel {
   private final Connector origin;
   private final Connector reference;
   private Color color = Color.red;
   private List candidates;
   private boolean active;
   private double offsetX;
   /**
    * Offsets are relative to the origin, not absolute positions.
    */
   private double offsetY;

   public SnapModel(Connector origin, Connector reference) {
      this.origin = origin;
      this.reference = reference;
   }

   public Connector getReference() {
      return this.reference;
   }

   /** Moves the drag to an offset from its origin, with the snappers that hold there. */
   public void update(double offsetX, double offsetY, List candidates) {
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.candidates = candidates;
      // Active only with at least one candidate. Null or empty turns snapping off, while the
      // offsets are still kept.
      this.active = candidates != null && !candidates.isEmpty();
   }

   static Color getColor(SnapModel model) {
      return model.color;
   }

   static List getCandidates(SnapModel model) {
      return model.candidates;
   }

   static boolean isActive(SnapModel model) {
      return model.active;
   }

   static Connector getOrigin(SnapModel model) {
      return model.origin;
   }

   static double getOffsetX(SnapModel model) {
      return model.offsetX;
   }

   static double getOffsetY(SnapModel model) {
      return model.offsetY;
   }
}
