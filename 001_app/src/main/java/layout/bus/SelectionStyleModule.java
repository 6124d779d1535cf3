package layout.bus;

/**
 * Gives the selected elements of a graph one look and the others another.
 */
class SelectionStyleModule {
   k.p.l styles(k.k.G0 graph) {
      return new SelectedEdgeStyle(this, graph);
   }
}
