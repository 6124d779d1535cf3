package app.graph.edit;

import graph.util.CopyHandler;

/**
 * Each call to createCopyHandler makes a new delegate bound to this mapper.
 */
final class ModernEdgeMapper extends EdgeMapper {
   ModernEdgeMapper(GraphModel graph) {
      super(graph);
   }

   int getKind() {
      return 2;
   }

   /** The copy handler that copies through the graph's copier and then maps the hierarchy. */
   CopyHandler createCopyHandler() {
      return new GraphCopyDelegate(this);
   }
}
