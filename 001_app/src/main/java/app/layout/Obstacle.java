package app.layout;

import app.reflect.Edge;

/**
 * Something an edge route must pass: it gives the sweep its events and the cost of crossing it.
 */
abstract class Obstacle {
   /**
    * The opening flag tells whether the event starts or ends the obstacle at this sweep position.
    */
   abstract ObstacleEvent createEvent(boolean opening, double sweep);

   /** What it costs an edge at <code>x</code> to pass the obstacle between <code>min</code> and <code>max</code>. */
   abstract double crossingValue(Edge edge, double x, double min, double max, CrossingValues values);
}
