package k.A;

import java.util.Collection;

/**
 * A node cursor under the names the debugger views call: <code>J_6</code> whether it is on a node, <code>J</code>
 * the node, <code>a</code> moves on.
 */
public class R extends app.graph.core.ListCursor {
   public R(Collection nodes) {
      super(nodes);
   }

   public boolean J_6() {
      return this.ok();
   }

   public e J() {
      return this.node();
   }

   public void a() {
      this.next();
   }
}
