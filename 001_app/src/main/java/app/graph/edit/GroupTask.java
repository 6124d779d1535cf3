package app.graph.edit;

import app.reflect.Node;
import java.util.ArrayList;

final class GroupTask implements Task {
    private final ArrayList edges;
    private int index;
    private final GroupingPlan plan;

    GroupTask(GroupingPlan plan, ArrayList edges) {
        this.plan = plan;
        this.edges = edges;
    }

    // Handles the remaining edges while the queue stays empty; done once all are handled and nothing was kept.
    public boolean run() {
        boolean flag = ItemView.ENABLED;
        boolean added = false;
        int size = edges.size();
        int state;
        while (true) {
            if (index < size) {
                // 1 when the plan's queue is empty, 0 otherwise; a non-empty queue ends this step
                // early.
                state = plan.queue.isEmpty() ? 1 : 0;
                if (flag) {
                    break;
                }
                if (state != 0) {
                    Node edge = (Node) edges.get(index);
                    NodeItem ni = new NodeItem(plan, edge);
                    plan.items.add(ni);
                    added = true;
                    PathItem pi = new PathItem(plan, edge);
                    // Records where the path item lands, so that it alone can be removed if
                    // hidden.
                    int mark = plan.items.size();
                    plan.items.add(pi);
                    if (pi.isHidden()) {
                        plan.items.remove(mark);
                        // With the path item gone, the node item is last again and is dropped too
                        // when also hidden.
                        if (plan.queue.isEmpty() && ni.isHidden()) {
                            plan.items.remove(plan.items.size() - 1);
                            added = false;
                        }
                    }
                    index++;
                    continue;
                }
            }
            // The index is a field, so a later call to run resumes from the first unhandled edge.
            state = index;
            break;
        }
        return state > size - 1 && !added;
    }
}
