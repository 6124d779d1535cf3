package app.graph.edit;

/**
 * A step of a plan; run() goes as far as it can and tells whether the step is done.
 */
interface Task {
   /**
    * Returns true only once the step is done; false means work remains.
    */
   boolean run();
}
