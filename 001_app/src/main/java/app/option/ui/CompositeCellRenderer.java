/*
 * Serves as both a list and a table cell renderer. Each kind delegates to a replaceable renderer
 * but also keeps a Swing default renderer of its own. A value identical to OptionSource.NULL_ENTRY
 * is always drawn by the default with a null value, so a custom renderer never sees that marker.
 * setContext passes the option context to each of the four renderers that implements ContextAware.
 */
package app.option.ui;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

final class CompositeCellRenderer implements ListCellRenderer, TableCellRenderer, ContextAware {
   private ListCellRenderer listRenderer;
   private final ListCellRenderer defaultListRenderer;
   private TableCellRenderer tableRenderer;
   private final TableCellRenderer defaultTableRenderer;
   private OptionContext context;

   public CompositeCellRenderer() {
      this.defaultListRenderer = new DefaultListCellRenderer();
      this.listRenderer = this.defaultListRenderer;
      this.defaultTableRenderer = new DefaultTableCellRenderer();
      this.tableRenderer = this.defaultTableRenderer;
   }

   public ListCellRenderer getListRenderer() {
      return this.listRenderer;
   }

   /**
    * With OptionSource.flowState at zero, passing null restores the default list renderer instead
    * of storing null.
    */
   public void setListRenderer(ListCellRenderer renderer) {
      if (renderer == null) {
         this.listRenderer = this.defaultListRenderer;
         if (OptionSource.flowState == 0) {
            return;
         }
      }

      this.listRenderer = renderer;
   }

   public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused) {
      // This is an identity test, so only the shared NULL_ENTRY object takes the default path. Any
      // other object goes to the current renderer, even if it is equal to the marker.
      return value == OptionSource.NULL_ENTRY ? this.defaultListRenderer.getListCellRendererComponent(list, (Object)null, index, selected, focused) : this.listRenderer.getListCellRendererComponent(list, value, index, selected, focused);
   }

   public TableCellRenderer getTableRenderer() {
      return this.tableRenderer;
   }

   /**
    * Unlike setListRenderer, null is stored as given. The new renderer also does not receive the
    * current context until setContext is called again.
    */
   public void setTableRenderer(TableCellRenderer renderer) {
      this.tableRenderer = renderer;
   }

   public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
      return value == OptionSource.NULL_ENTRY ? this.defaultTableRenderer.getTableCellRendererComponent(table, (Object)null, selected, focused, row, column) : this.tableRenderer.getTableCellRendererComponent(table, value, selected, focused, row, column);
   }

   public void setContext(OptionContext context) {
      this.context = context;
      if (this.defaultTableRenderer instanceof ContextAware) {
         ((ContextAware)this.defaultTableRenderer).setContext(context);
      }

      // When the current renderer is still the default one, it receives the context twice.
      if (this.tableRenderer instanceof ContextAware) {
         ((ContextAware)this.tableRenderer).setContext(context);
      }

      if (this.defaultListRenderer instanceof ContextAware) {
         ((ContextAware)this.defaultListRenderer).setContext(context);
      }

      if (this.listRenderer instanceof ContextAware) {
         ((ContextAware)this.listRenderer).setContext(context);
      }

   }

   public OptionContext getContext() {
      return this.context;
   }
}
