/*
 * Holds a segment as two endpoint points and tests it for crossings: against a rectangle through
 * the standard line test, and against another segment by solving both lines' parametric forms.
 */
package app.geom;

import java.awt.geom.Line2D;

/**
 * A straight segment between two points.
 */
public class LineSegment {
   private final Connector start;
   private final Connector end;

   public LineSegment(Connector start, Connector end) {
      this.start = start;
      this.end = end;
   }

   public Connector getStart() {
      return this.start;
   }

   public Connector getEnd() {
      return this.end;
   }

   Line2D toLine() {
      return new Line2D.Double(this.start.x, this.start.y, this.end.x, this.end.y);
   }

   public boolean intersects(Rect rect) {
      return rect.intersectsLine(this.toLine());
   }

   /** The point where two segments meet, or null when they don't (parallel segments never do). */
   public static Connector intersection(LineSegment first, LineSegment second) {
      double dx1 = first.end.x - first.start.x;
      double dy1 = first.end.y - first.start.y;
      double dx2 = second.end.x - second.start.x;
      double dy2 = second.end.y - second.start.y;
      // This is the cross product of the two directions; zero means parallel or collinear, so
      // overlapping collinear segments also give null.
      double denominator = dx1 * dy2 - dy1 * dx2;
      if (denominator == 0.0) {
         return null;
      }
      // t and u are how far along first and second the lines cross; both must lie in [0, 1].
      // Example: (0,0)-(2,2) and (0,2)-(2,0) give denominator -8, t = u = 0.5, point (1,1).
      double t = ((second.start.x - first.start.x) * dy2 - (second.start.y - first.start.y) * dx2) / denominator;
      double u = ((second.start.x - first.start.x) * dy1 - (second.start.y - first.start.y) * dx1) / denominator;
      if (t < 0.0 || t > 1.0 || u < 0.0 || u > 1.0) {
         return null;
      }
      return new Connector(first.start.x + t * dx1, first.start.y + t * dy1);
   }
}
