package app.graph.edit;

/**
 * Makes the filters of hit tests: mode 1 finds nodes.
 */
public class HitFilterFactory {
   public Object createFilter(GraphModel graph, int mode) {
      // The filter is the mode itself, boxed; the graph is not read.
      return Integer.valueOf(mode);
   }
}
