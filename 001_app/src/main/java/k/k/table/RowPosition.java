package k.k.table;

/**
 * The label model of table rows, at an offset, and the place of a label in a row.
 */
public class RowPosition {
   private final double offset;
   private RowDescriptor row;
   private boolean inside;
   /**
    * This is stored as given, not clamped: 0.5 lies midway between 0 and 1.
    */
   private double position;

   /**
    * Made this way, a position leaves the row null, inside false and the position 0.
    */
   public RowPosition(double offset) {
      this.offset = offset;
   }

   /** A label in a row, inside it or not, at a horizontal position from 0 to 1. */
   public static RowPosition of(RowDescriptor row, boolean inside, double position) {
      // Positions made by of always have offset 0.
      RowPosition parameter = new RowPosition(0.0);
      parameter.row = row;
      parameter.inside = inside;
      parameter.position = position;
      return parameter;
   }

   public double getOffset() {
      return this.offset;
   }

   public RowDescriptor getRow() {
      return this.row;
   }

   public boolean isInside() {
      return this.inside;
   }

   public double getPosition() {
      return this.position;
   }
}
