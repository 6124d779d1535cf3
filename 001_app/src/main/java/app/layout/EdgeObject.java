/*
 * Straight line obstacle between two points. createEvent spans the line's y range at a sweep
 * position, and crossingValue reports whether the line passes through the vertical interval from n
 * to max at a given x. A hit returns the slanted or the vertical value from CrossingValues; a miss
 * returns 0.
 */
package app.layout;

import app.reflect.Edge;

/**
 * Straight line obstacle between two points. Its crossing value depends on
 * whether the line is vertical or not.
 */
class EdgeObject extends Obstacle {
	
	private final double x1; 
	private final double y1; 
	private final double x2;
    private final double y2;
	
	EdgeObject(double x1, double y1, double x2, double y2) {
		this.x1 = x1; 
		this.y1 = y1;
		this.x2 = x2; 
		this.y2 = y2;
    }
	
	public String toString() {
		return "EdgeObject{}";
    }
	
	ObstacleEvent createEvent(boolean p, double sweep) {
		return new ObstacleEvent(p, sweep, Math.min(y1, y2), Math.max(y1, y2), this);
    }
	
	double crossingValue(Edge e, double x, double n, double max, CrossingValues values) {
		if ((max < y1) && (max < y2)) return 0;
		if ((n > y1) && (n > y2)) return 0;
		
		double valueSlanted = values.slantedValue();
		if (x2 != x1) {
			// Example: for points (0,0) and (4,8) at x=1, k is 2 and y is 2, so an interval from 1
			// to 3 yields the slanted value.
			double k = (y2 - y1) / (x2 - x1);
			double y = y1 + k * (x - x1);
			return ((y <= max) && (y >= n)) ? valueSlanted : 0;
        } else {
			double valueVertical = values.verticalValue();
			if (y2 > y1) return ((n <= y2) && (max >= y1)) ? valueVertical : 0;
			return ((n <= y1) && (max >= y2)) ? valueVertical : 0;
        }
    }
	
}
