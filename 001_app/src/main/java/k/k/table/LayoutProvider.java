package k.k.table;

import app.graph.edit.LabelLayoutCollection;

/**
 * Makes the label layout a label model starts from.
 */
public interface LayoutProvider {
   /**
    * The layout returned is where a label model starts.
    */
   LabelLayoutCollection createLayout();
}
