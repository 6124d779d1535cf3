package app.util;

/**
 * The library's log: warnings go to standard error.
 */
public class Log {
   protected Log() {
   }

   public static void warn(String message) {
      System.err.println("WARN: " + message);
   }

   /** Details that only a verbose run shows; they go nowhere. */
   public static void verbose(String message) {
   }

   /**
    * Prints only the throwable's toString, with no stack trace.
    */
   public static void error(Throwable problem) {
      System.err.println("ERROR: " + problem);
   }

   /**
    * Only prints. It does not stop the program.
    */
   public static void fatal(Throwable problem) {
      System.err.println("FATAL: " + problem);
   }
}
