package app.graph.scale;

/**
 * Something that follows the progress of an animation, given from 0 to 1.
 */
public interface ScaleTarget {
   /**
    * Called for each step of the animation with its progress so far.
    */
   void applyScale(double scale);
}
