package k.k.table;

/**
 * A column of a table node.
 */
public class ColumnDescriptor {
   /**
    * Fixed at construction; the id is the column's only state.
    */
   private final String id;

   public ColumnDescriptor(String id) {
      this.id = id;
   }
}
