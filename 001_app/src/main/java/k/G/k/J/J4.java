package k.G.k.J;

import java.util.HashMap;
import java.util.Map;

import k.k.table.ColumnDescriptor;
import k.k.table.RowDescriptor;

// Column and row descriptors by id; this class is resolved through its qualified name.
final class J4 {
   /**
    * Keyed by id. A later put with the same id replaces the earlier descriptor, and an unknown id
    * returns null.
    */
   final Map columns = new HashMap();
   final Map rows = new HashMap();

   void putColumn(String id, ColumnDescriptor column) {
      this.columns.put(id, column);
   }

   ColumnDescriptor getColumn(String id) {
      return (ColumnDescriptor)this.columns.get(id);
   }

   void putRow(String id, RowDescriptor row) {
      this.rows.put(id, row);
   }

   RowDescriptor getRow(String id) {
      return (RowDescriptor)this.rows.get(id);
   }
}
