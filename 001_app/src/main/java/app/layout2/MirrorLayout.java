/*
 * Runs the core layouter while grid rows and columns use their mirrored leading and trailing
 * insets, then puts the earlier insets back. doLayout saves the current insets of rows, then
 * columns, into two value maps keyed by the row or column, writes the mirrored values, calls
 * doLayoutCore, and reads the saved values back from the same maps. A graph without a grid goes
 * straight to doLayoutCore with nothing changed.
 */
package app.layout2;

import java.util.Iterator;

import app.layout.EdgeRouter;
import app.layout.LayoutGraph2;
import app.layout.LayoutStage;
import app.layout.grid.Grid;
import app.layout.grid.GridColumn;
import app.layout.grid.GridRow;
import app.reflect.ValueMap;
import app.util.MapFactory;

class MirrorLayout extends LayoutStage {
   MirrorLayout(EdgeRouter coreLayouter) {
      super(coreLayouter);
   }

   /**
    * Accepts any graph without asking the core layouter.
    */
   public boolean canLayout(LayoutGraph2 graph) {
      return true;
   }

   public void doLayout(LayoutGraph2 graph) {
      boolean flag = Grouping2.flag;
      Grid grid = Grid.getGrid(graph);
      // Both maps stay null without a grid; the restore block checks the same grid, so they are
      // not read then.
      ValueMap leadingInsets = null;
      ValueMap trailingInsets = null;

      // use the mirrored insets while the core layouter runs
      mirror: {
         if (grid != null) {
            leadingInsets = MapFactory.createValueMap();
            trailingInsets = MapFactory.createValueMap();
            Iterator iterator = grid.getRows().iterator();

            while(true) {
               if (iterator.hasNext()) {
                  GridRow row = (GridRow)iterator.next();
                  // The old values must be saved before the setters run, or the restore step would
                  // write the mirrored insets back.
                  leadingInsets.setDouble(row, row.getLeadingInset());
                  trailingInsets.setDouble(row, row.getTrailingInset());
                  row.setLeadingInset(row.getMirroredLeadingInset());
                  row.setTrailingInset(row.getMirroredTrailingInset());
                  if (flag) {
                     break;
                  }

                  if (!flag) {
                     continue;
                  }
               }

               // Rows are done here; the iterator variable is reused for the columns.
               iterator = grid.getColumns().iterator();
               break;
            }

            do {
               if (!iterator.hasNext()) {
                  break;
               }

               GridColumn column = (GridColumn)iterator.next();
               leadingInsets.setDouble(column, column.getLeadingInset());
               trailingInsets.setDouble(column, column.getTrailingInset());
               column.setLeadingInset(column.getMirroredLeadingInset());
               column.setTrailingInset(column.getMirroredTrailingInset());
               if (flag) {
                  break mirror;
               }
            } while(!flag);
         }

         this.doLayoutCore(graph);
      }

      // restore the original insets
      if (grid != null) {
         // Rows and columns are restored from the maps filled before the core layout.
         Iterator iterator = grid.getRows().iterator();

         while(true) {
            if (iterator.hasNext()) {
               GridRow row = (GridRow)iterator.next();
               row.setLeadingInset(leadingInsets.getDouble(row));
               row.setTrailingInset(trailingInsets.getDouble(row));
               if (flag) {
                  break;
               }

               if (!flag) {
                  continue;
               }
            }

            iterator = grid.getColumns().iterator();
            break;
         }

         do {
            if (!iterator.hasNext()) {
               return;
            }

            GridColumn column = (GridColumn)iterator.next();
            column.setLeadingInset(leadingInsets.getDouble(column));
            column.setTrailingInset(trailingInsets.getDouble(column));
         } while(!flag);
      }
   }
}
