package app.graphml.io;

/**
 * The label of a port edge, made by a port factory.
 */
class EdgeCreator extends GraphElement {
   final LabelDescriptor label;
   final EdgeElement edge;
   private final PortFactory factory;

   /**
    * Keeps the label, the edge it belongs to and the factory that made it.
    */
   EdgeCreator(LabelDescriptor label, EdgeElement edge, PortFactory factory) {
      this.label = label;
      this.edge = edge;
      this.factory = factory;
   }
}
