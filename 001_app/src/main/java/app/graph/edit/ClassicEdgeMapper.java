package app.graph.edit;

import graph.util.CopyHandler;

final class ClassicEdgeMapper extends EdgeMapper {
   ClassicEdgeMapper(GraphModel graph) {
      super(graph);
   }

   /**
    * 1 marks the classic mapper; the modern one answers 2.
    */
   int getKind() {
      return 1;
   }

   /** The copy handler that copies through the graph's copier and then maps the hierarchy. */
   CopyHandler createCopyHandler() {
      return new GraphCopyDelegate(this);
   }
}
