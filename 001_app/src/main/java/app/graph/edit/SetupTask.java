package app.graph.edit;

import java.util.Iterator;

import app.reflect.Node;

/**
 * Visits the children of the plan's root step by step. run returns true once every child is
 * taken and no compose task added in this call is still running.
 */
final class SetupTask implements Task {
    private final Iterator iterator;
    private final ExecutionPlan plan;

    SetupTask(ExecutionPlan executionPlan) {
        plan = executionPlan;
        iterator = plan.graph.childIterator(ExecutionPlan.root(plan));
    }

    public boolean run() {
        boolean once = ItemView.branchFlag;
        boolean advanced = false;
        boolean result;
        while (true) {
            if (iterator.hasNext()) {
                // A child is taken only while plan.pending is empty. Otherwise run stops and
                // reports that it is not done.
                result = plan.pending.isEmpty();
                if (once) {
                    break;
                }
                if (result) {
                    Node node = (Node) iterator.next();
                    plan.visited.set(node.index());
                    plan.process(node);
                    if (!plan.graph.isGroupNode(node)) {
                        continue;
                    }
                    ComposeTask task = new ComposeTask(plan, node);
                    // A compose task that finishes on its first advance is removed from its slot
                    // again. An unfinished one stays in plan.tasks.
                    int index = plan.tasks.size();
                    plan.tasks.add(task);
                    if (!task.advance()) {
                        advanced = true;
                        continue;
                    }
                    plan.tasks.remove(index);
                    if (!once) {
                        continue;
                    }
                }
            }
            result = iterator.hasNext();
            break;
        }
        return !result && !advanced;
    }
}
