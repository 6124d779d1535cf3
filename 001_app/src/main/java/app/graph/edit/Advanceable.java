package app.graph.edit;

/**
 * A step of a result builder; isExhausted() goes as far as it can and tells whether it is done.
 */
interface Advanceable {
   /**
    * Each call may move the step on; false means it should be called again later.
    */
   boolean isExhausted();
}
