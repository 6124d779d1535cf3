package k.G.k.J;

import org.w3c.dom.Node;

/**
 * Finds the label model element and its parameter element among the children of a label model:
 * the parameter is the one whose name ends with "Parameter".
 */
final class NodeCollector implements NodeChildVisitor {
   private final LabelModelParameterSerializer serializer;
   private final String[] names;
   private final Node[] nodes;

   NodeCollector(LabelModelParameterSerializer serializer, String[] names, Node[] nodes) {
      this.serializer = serializer;
      this.names = names;
      this.nodes = nodes;
   }

   public boolean handleChild(Node node) {
      // Slot 1 holds the element whose name ends in Parameter, slot 0 any other; a later match
      // overwrites an earlier one.
      int index = node.getLocalName().endsWith("Parameter") ? 1 : 0;
      this.names[index] = node.getLocalName();
      this.nodes[index] = node;
      return true;
   }
}
