package app.layout2;

/**
 * The keys of the data lookups of a grouped layout graph: each node's id, the id of its parent
 * group, whether it is a group, and the id of its partner.
 */
final class GroupingKeys2 {
   /**
    * The other classes use these constants, so every lookup matches on these same key objects.
    */
   static final Object ID_KEY = "Grouping.NODE_ID";
   static final Object PARENT_KEY = "Grouping.PARENT_NODE_ID";
   static final Object GROUP_KEY = "Grouping.GROUP_NODE";
   static final Object PARTNER_KEY = "Grouping.PARTNER_ID";

   /**
    * Holds only constants and is never instantiated.
    */
   private GroupingKeys2() {
   }
}
