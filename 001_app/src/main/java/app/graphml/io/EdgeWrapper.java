package app.graphml.io;

/**
 * The described edge of a port edge.
 */
class EdgeWrapper extends GraphElement {
   final EdgeDescriptor descriptor;
   final EdgeElement edge;

   /**
    * Pairs the described edge with the port edge it belongs to.
    */
   EdgeWrapper(EdgeDescriptor descriptor, EdgeElement edge) {
      this.descriptor = descriptor;
      this.edge = edge;
   }
}
