package k.k.table;

/**
 * The label model of table columns, at an offset, and the place of a label in a column.
 */
public class ColumnPosition {
   private final double offset;
   private ColumnDescriptor column;
   private boolean inside;
   /**
    * This is stored as given, not clamped: 0.5 lies midway between 0 and 1.
    */
   private double position;

   /**
    * Made this way, a position leaves the column null, inside false and the position 0.
    */
   public ColumnPosition(double offset) {
      this.offset = offset;
   }

   /** A label in a column, inside it or not, at a vertical position from 0 to 1. */
   public static ColumnPosition of(ColumnDescriptor column, boolean inside, double position) {
      // Positions made by of always have offset 0.
      ColumnPosition parameter = new ColumnPosition(0.0);
      parameter.column = column;
      parameter.inside = inside;
      parameter.position = position;
      return parameter;
   }

   public double getOffset() {
      return this.offset;
   }

   public ColumnDescriptor getColumn() {
      return this.column;
   }

   public boolean isInside() {
      return this.inside;
   }

   public double getPosition() {
      return this.position;
   }
}
