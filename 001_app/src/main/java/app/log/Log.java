package app.log;

/**
 * The library's log under the name the file formats use.
 */
public final class Log extends app.util.Log {
   /**
    * Used only statically; no instances are made.
    */
   private Log() {
   }
}
