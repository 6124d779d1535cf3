package app.layout.layering;

import app.layout.LayoutGraph;
import app.layout.hooks.NodeHook;
import app.reflect.NodeCursor;

/**
 * Runs a hook on each node of a layout graph; with none set, the hook does nothing.
 */
class HookHost {
   private NodeHook hook = new NoOpListener(this);

   void run(LayoutGraph layout) {
      for (NodeCursor nodes = layout.nodes(); nodes.ok(); nodes.next()) {
         this.hook.apply(layout, nodes.node());
      }
   }
}
