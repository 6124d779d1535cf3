package app.layout.grid;

/**
 * A column of a layout grid with its insets before and after; mirrored, the two change places.
 */
public class GridColumn {
   private double leadingInset;
   private double trailingInset;

   public GridColumn(double leadingInset, double trailingInset) {
      this.leadingInset = leadingInset;
      this.trailingInset = trailingInset;
   }

   public double getLeadingInset() {
      return this.leadingInset;
   }

   public void setLeadingInset(double inset) {
      this.leadingInset = inset;
   }

   public double getTrailingInset() {
      return this.trailingInset;
   }

   public void setTrailingInset(double inset) {
      this.trailingInset = inset;
   }

   /**
    * Mirrored, the insets swap: leading 5 and trailing 8 read as leading 8 and trailing 5.
    */
   public double getMirroredLeadingInset() {
      return this.trailingInset;
   }

   /**
    * Mirrored, the trailing inset is the stored leading one.
    */
   public double getMirroredTrailingInset() {
      return this.leadingInset;
   }
}
