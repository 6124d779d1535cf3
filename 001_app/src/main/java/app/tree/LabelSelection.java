package app.tree;

import app.graph.edit.De;
import app.graph.edit.ItemView;
import app.graph.edit.LabelLayoutCollection;

/**
 * A painter of a view that also has a label of its own, such as the state label of a group.
 */
public interface LabelSelection extends De {
   LabelLayoutCollection getLabelLayout(ItemView item);

   /**
    * Hit test for the point x, y against the given view.
    */
   boolean containsPoint(ItemView item, double x, double y);
}
