package app.graph.edit;

/**
 * A named set of edge strategies, one per role.
 */
final class StrategyProfile {
   /**
    * Every handler starts null; a profile holds only the roles set on it.
    */
   final String name;
   rQ rqHandler;
   VL vlHandler;
   ac acHandler;
   r4 r4Handler;
   Vw vwHandler;
   jo pathCalculator;
   V2 v2Handler;
   Gy gyHandler;
   G5 valueCodec;
   ay ayHandler;
   A1 bendHandler;
   af afHandler;
   kS edgePathPainter;
   Gm gmHandler;
   Jc jcHandler;
   Dy nodeMapper;

   StrategyProfile(String name) {
      this.name = name;
   }
}
