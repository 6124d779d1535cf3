package app.graph.edit;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import app.reflect.Node;
import app.tree.NodeQuery;

/**
 * Walks a nested graph step by step, each owner before its inner nodes, and collects the walked
 * elements in order. The steps wait on a stack (tasks, also named items); the last one runs until
 * it is done, steps it adds run first. While the pending list (also named queue, blockers, open)
 * is not empty, the steps pause. Walked nodes are marked in visited (also named current).
 */
class ExecutionPlan {
   final NodeQuery graph;
   final NodeQuery tree;
   final List tasks = new ArrayList();
   /**
    * Every alias is the same list object, so a step added under one name is seen under all of
    * them.
    */
   final List items = this.tasks;
   final List pending = new ArrayList();
   final List queue = this.pending;
   final List blockers = this.pending;
   final List open = this.pending;
   final BitSet visited = new BitSet();
   final BitSet current = this.visited;
   final Node root;
   final Node startIndex;
   private final List result = new ArrayList();

   ExecutionPlan(NodeQuery graph, Node root) {
      this.graph = graph;
      this.tree = graph;
      this.root = root;
      this.startIndex = root;
   }

   /** Runs the steps from the given first one until the stack is empty; gives the walked elements. */
   List execute(Object first) {
      this.tasks.add(first);
      while (!this.tasks.isEmpty()) {
         // Only the top of the stack runs. Steps it pushes lie above it, so they run before it is
         // tried again.
         Object step = this.tasks.get(this.tasks.size() - 1);
         // Anything that is not a Task must be an Advanceable, or the cast throws.
         boolean done = step instanceof Task ? ((Task)step).run() : ((Advanceable)step).isExhausted();
         if (done) {
            this.tasks.remove(step);
         }
      }
      // The result list itself is given, not a copy, so later process calls change what the caller
      // holds.
      return this.result;
   }

   void process(Object element) {
      this.result.add(element);
   }

   static Object getComposition(ExecutionPlan plan) {
      return plan.root;
   }

   static Node root(ExecutionPlan plan) {
      return plan.root;
   }

   /** The same root for the edge steps. */
   static Node root(GraphCollection collection) {
      return collection.root;
   }
}
