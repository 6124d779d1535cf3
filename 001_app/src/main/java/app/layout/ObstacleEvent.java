package app.layout;

/**
 * An obstacle opening or closing at a sweep position, over a range across the sweep.
 */
class ObstacleEvent {
   final boolean opening;
   final double sweep;
   /**
    * The range across the sweep direction that the obstacle covers.
    */
   final double min;
   final double max;
   final Obstacle obstacle;

   ObstacleEvent(boolean opening, double sweep, double min, double max, Obstacle obstacle) {
      this.opening = opening;
      this.sweep = sweep;
      this.min = min;
      this.max = max;
      this.obstacle = obstacle;
   }
}
