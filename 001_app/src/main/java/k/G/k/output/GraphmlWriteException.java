package k.G.k.output;

/**
 * A view that cannot be written as GraphML.
 */
public class GraphmlWriteException extends Exception {
   /**
    * Checked; writeRealizer declares it.
    */
   public GraphmlWriteException(String message) {
      super(message);
   }
}
