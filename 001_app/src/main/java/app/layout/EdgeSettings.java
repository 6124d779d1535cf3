/*
 * Holds the costs a single edge's route is charged for each kind of contact: crossing itself, its
 * own or other nodes, node borders, tracked items and corridors. The cost fields are
 * package-visible and set directly, then read through getters. A separate flag records whether a
 * self-crossing was seen.
 */
package app.layout;

/**
 * The costs an edge's route pays for each kind of contact, and whether it was seen crossing itself.
 */
class EdgeSettings {
   double selfCrossingCost;
   double ownNodeCrossingCost;
   double ownNodeBorderCost;
   double nodeCrossingCost;
   double nodeBorderCost;
   double trackedItemCost;
   double corridorCost;
   /**
    * When true, the route's ends are handled strictly; this is a plain setting with no logic of
    * its own here.
    */
   boolean strictAtEnds;
   /**
    * Unlike the cost fields, this flag is private and changes only through setSelfCrossing.
    */
   private boolean selfCrossing;

   double getSelfCrossingCost() {
      return this.selfCrossingCost;
   }

   double getOwnNodeCrossingCost() {
      return this.ownNodeCrossingCost;
   }

   double getOwnNodeBorderCost() {
      return this.ownNodeBorderCost;
   }

   double getNodeCrossingCost() {
      return this.nodeCrossingCost;
   }

   double getNodeBorderCost() {
      return this.nodeBorderCost;
   }

   double getTrackedItemCost() {
      return this.trackedItemCost;
   }

   double getCorridorCost() {
      return this.corridorCost;
   }

   boolean isStrictAtEnds() {
      return this.strictAtEnds;
   }

   boolean isSelfCrossing() {
      return this.selfCrossing;
   }

   void setSelfCrossing(boolean selfCrossing) {
      this.selfCrossing = selfCrossing;
   }
}
