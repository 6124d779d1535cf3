package app.tree;

/**
 * A change of the hierarchy: its kind, the graph or node it happened in and the node or nodes
 * it concerns.
 */
public class ModelChange {
   private final NodeQuery source;
   private final byte kind;
   private final Object target;
   private final Object value;

   /**
    * The source is the NodeQuery the change comes from; target and value are kept as given.
    */
   public ModelChange(NodeQuery source, byte kind, Object target, Object value) {
      this.source = source;
      this.kind = kind;
      this.target = target;
      this.value = value;
   }

   public byte getKind() {
      return this.kind;
   }

   public Object getTarget() {
      return this.target;
   }

   public Object getValue() {
      return this.value;
   }
}
