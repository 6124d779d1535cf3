package k.G.k.input;

/**
 * A GraphML element that cannot be read.
 */
public class ParseException extends Exception {
   /**
    * Checked, so every reader must declare or handle it.
    */
   public ParseException(String message) {
      super(message);
   }
}
