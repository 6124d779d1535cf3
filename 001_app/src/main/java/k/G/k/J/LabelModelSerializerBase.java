package k.G.k.J;

import org.w3c.dom.Node;

import app.graph.edit.LabelLayoutCollection;
import k.G.k.input.GraphContext;

/**
 * Reads the label model element of a label: a default layout that the element's parameter is
 * put into.
 */
abstract class LabelModelSerializerBase {
   LabelLayoutCollection parseLabelModel(GraphContext context, Node node) {
      // The parameter is applied to the layout just created, and that same layout is returned.
      LabelLayoutCollection layout = this.createDefaultLayout(context, node);
      this.applyLabelParameter(context, node, layout);
      return layout;
   }

   protected abstract void applyLabelParameter(GraphContext context, Node node, LabelLayoutCollection layout);

   protected abstract LabelLayoutCollection createDefaultLayout(GraphContext context, Node node);
}
