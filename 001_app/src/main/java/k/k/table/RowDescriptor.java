package k.k.table;

import java.util.ArrayList;
import java.util.List;

import k.geom.BoundsRect;

/**
 * A row of a table node, with its insets and its inner rows.
 */
public class RowDescriptor {
   private final String id;
   /**
    * Zero on every side until setInsets.
    */
   private BoundsRect insets = new BoundsRect(0.0, 0.0, 0.0, 0.0);
   private final List rows = new ArrayList();

   public RowDescriptor(String id) {
      this.id = id;
   }

   public String getId() {
      return this.id;
   }

   public void setInsets(BoundsRect insets) {
      this.insets = insets;
   }

   public List getRows() {
      // This gives the live list, so adding to it is the same as addRow.
      return this.rows;
   }

   public void addRow(RowDescriptor row) {
      this.rows.add(row);
   }
}
