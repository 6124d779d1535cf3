package layout.bus;

/**
 * Routes the selected part of a graph: the filters that pick its selected edges and nodes.
 */
class SelectionModule {
   /**
    * Each call makes a new filter bound to this module and this graph.
    */
   k.p.l selectedEdges(k.k.G0 graph) {
      return new NodeFilter(this, graph);
   }

   k.p.l selectedNodes(k.k.G0 graph) {
      return new EdgeSelectionFilter(this, graph);
   }
}
