package app.graphml.io;

/**
 * The port of a port edge.
 */
class PortCreator extends GraphElement {
   final EdgeElement edge;

   /**
    * Keeps the port edge that the port belongs to.
    */
   PortCreator(EdgeElement edge) {
      this.edge = edge;
   }
}
