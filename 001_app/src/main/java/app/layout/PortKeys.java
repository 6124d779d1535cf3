package app.layout;

/**
 * The keys of the data providers that give the port constraints and port groups of edge ends.
 */
public final class PortKeys {
   public static final Object SOURCE_PORT_KEY = "SOURCE_PORT_KEY";
   public static final Object TARGET_PORT_KEY = "TARGET_PORT_KEY";
   public static final Object SOURCE_GROUP_KEY = "SOURCE_GROUP_KEY";
   public static final Object TARGET_GROUP_KEY = "TARGET_GROUP_KEY";

   /**
    * Private, so the class only holds keys and is never instantiated.
    */
   private PortKeys() {
   }
}
