package app.graph.edit;

import java.util.ArrayList;
import java.util.Iterator;

import app.reflect.Node;

/**
 * Iterates the nodes of the plan's root, adding a step per node and a group task per run of nodes.
 */
final class NodeGroupIterator implements Task {

    /**
     * Kept across calls so a later run resumes where the previous one stopped.
     */
    private final Iterator nodes;
    private ArrayList group;
    private final GroupingPlan plan;

    /**
     * Constructs task for node grouping.
     *
     * @param grouping grouping plan.
     */
    NodeGroupIterator(GroupingPlan grouping) {
        plan = grouping;
        nodes = grouping.graph.nodeIterator(grouping.graph.getNodes(grouping.root));
        group = new ArrayList();
    }

    /**
     * Executes task.
     *
     * @return true if complete.
     */
    public boolean run() {
        final boolean b = ItemView.enabled;
        boolean wasComplexItem = false;
        // Stops as soon as any blocker is present; remaining nodes wait for a later run.
        while (nodes.hasNext() && plan.blockers.isEmpty()) {
            final Node node = (Node) nodes.next();
            final NodeStepTask step = new NodeStepTask(plan, node);
            // Index taken before adding so the step can be removed if it completes immediately.
            final int index = plan.tasks.size();
            plan.tasks.add(step);
            if (plan.graph.isGroupNode(node)) {
                // A group node closes the run gathered so far before the group node starts a new
                // one.
                if (!group.isEmpty()) {
                    // Add group task first.
                    final GroupTask grouping = new GroupTask(plan, group);
                    final int groupIndex = plan.tasks.size();
                    plan.tasks.add(grouping);
                    wasComplexItem = true;
                    if (grouping.run()) {
                        // A finished group task is removed; an unfinished one stays queued and its
                        // node step is left pending.
                        plan.tasks.remove(groupIndex);
                        wasComplexItem = false;
                    }
                    group = new ArrayList();
                }
            }
            group.add(node);
            // While a group task is pending, the step stays queued and is not run.
            if (wasComplexItem || !step.run()) {
                continue;
            }
            // Step already complete - remove it.
            plan.tasks.remove(index);
            // With ItemView.enabled true the loop stops after the first step that completes.
            if(b) {
                break;
            }
        }
        // Pending group grouping task that hasn't been executed yet.
        if (!(nodes.hasNext() || group.isEmpty())) {
            final GroupTask grouping = new GroupTask(plan, group);
            final int index = plan.tasks.size();
            plan.tasks.add(grouping);
            wasComplexItem = true;
            if (grouping.run()) {
                plan.tasks.remove(index);
                wasComplexItem = false;
            }
            group = new ArrayList();
        }
        // Complete only when no nodes remain and no group task was left unfinished.
        return !nodes.hasNext() && !wasComplexItem;
    }
}
