package app.graph.edit;

/**
 * State that follows other state and can be switched off.
 */
public interface Syncable extends ElementShape {
   /**
    * Takes the state over from what it follows; deactivate switches that off.
    */
   void copyState();

   void deactivate();
}
