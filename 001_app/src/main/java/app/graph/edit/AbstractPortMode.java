package app.graph.edit;

import java.awt.geom.Point2D;

import app.geom.Connector;

/**
 * Decides where an edge end may connect: a point within the distance of a node's point may be
 * moved onto it.
 */
public abstract class AbstractPortMode {
   private final double maxNodePointDistance;
   private final RouteSettings routeInitializers;

   /**
    * maxNodePointDistance is how far a point may be from a node's point and still be moved onto
    * it.
    */
   protected AbstractPortMode(double maxNodePointDistance, RouteSettings routeInitializers) {
      this.maxNodePointDistance = maxNodePointDistance;
      this.routeInitializers = routeInitializers;
   }

   public abstract boolean canConnect(Connector source, Connector target, byte port);

   /**
    * The point may be changed in place; the byte returned is the port chosen, and preferredPort is
    * a hint.
    */
   public abstract byte adjustPoint(Connector anchor, Point2D.Double point, byte preferredPort);
}
