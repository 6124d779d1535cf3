package app.graphml.io;

/**
 * An edge with the group and the port it belongs to.
 */
public class EdgeElement extends GraphElement {
   private final Object source;
   private GraphElement group;
   private GraphElement port;

   /**
    * The source is fixed here; group and port stay null until set.
    */
   public EdgeElement(Object source) {
      this.source = source;
   }

   public void setGroup(GraphElement group) {
      this.group = group;
   }

   public void setPort(GraphElement port) {
      this.port = port;
   }
}
