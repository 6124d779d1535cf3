package layout.bus;

/**
 * Routes the edges of a graph as buses. <code>earlyExit</code> is the mode the stages read before their loops; it stays
 * false, so each loop runs whole.
 */
public class Router {
   /**
    * This static flag is shared by the whole package, so setting it changes every stage at once.
    */
   static boolean earlyExit;
}
