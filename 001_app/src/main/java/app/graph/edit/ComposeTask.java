package app.graph.edit;

import java.util.Iterator;

import app.reflect.Node;

/**
 * Walks the nodes below a node (or below the top for a null composition), each owner before
 * its inner nodes.
 */
final class ComposeTask implements Task {
   private final ExecutionPlan plan;
   private final Iterator children;

   ComposeTask(ExecutionPlan plan, Object composition) {
      this.plan = plan;
      this.children = plan.graph.childIterator((Node)composition);
   }

   /** Walks on while nothing is pending; true when all nodes below are walked. */
   boolean advance() {
      // Stops as soon as the plan has pending work. The iterator keeps its place, so a later run
      // resumes from there.
      while (this.children.hasNext() && this.plan.pending.isEmpty()) {
         Node node = (Node)this.children.next();
         // The node is marked visited before it is processed.
         this.plan.visited.set(node.getId());
         this.plan.process(node);
         if (this.plan.graph.isGroupNode(node) || this.plan.graph.hasChildGraph(node)) {
            ComposeTask inner = new ComposeTask(this.plan, node);
            // An inner walk that cannot finish is queued on the plan, and this walk stops, keeping
            // its remaining children.
            if (!inner.advance()) {
               this.plan.tasks.add(inner);
               return false;
            }
         }
      }
      // Also false when the walk stopped for pending work with children left.
      return !this.children.hasNext();
   }

   public boolean run() {
      return this.advance();
   }
}
