package app.layout2;

/**
 * The keys of the grouping lookups, as the platform graph bridge hands them out.
 */
public class J_2 {
   /**
    * These are the same objects as in GroupingKeys2, so a lookup under either name matches.
    */
   public static final Object NODE_ID_KEY = GroupingKeys2.ID_KEY;
   public static final Object PARENT_NODE_ID_KEY = GroupingKeys2.PARENT_KEY;
   public static final Object GROUP_NODE_KEY = GroupingKeys2.GROUP_KEY;
}
