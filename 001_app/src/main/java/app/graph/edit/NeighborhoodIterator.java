/*
 * A Task that walks the start node's edges from last to first and passes each qualifying edge to
 * the collection's process. A run continues only while collection.pending is empty; it returns
 * true once the cursor is exhausted, and false if it stopped early.
 */
package app.graph.edit;

import app.reflect.Edge;
import app.graph.core.EdgeCursor;
import app.reflect.Node;

final class NeighborhoodIterator implements Task {
    private final Node excluded;
    private final EdgeCursor cursor;
    private final GraphCollection collection;

    NeighborhoodIterator(GraphCollection graphCollection, Node excludedNode, Node start) {
        collection = graphCollection;
        excluded = excludedNode;
        cursor = start.edges();
        cursor.toLast();
    }

    public boolean run() {
        boolean once = ItemView.branchFlag;
        boolean result;
        while (true) {
            if (cursor.valid()) {
                result = collection.pending.isEmpty();
                if (once) {
                    break;
                }
                if (result) {
                    Edge edge = cursor.edge();
                    Node neighbor = collection.graph.mapNode(edge.target());
                    // Qualifies when the edge is not a self-loop, its mapped target is not the
                    // excluded node, and the target is either the collection's root or not yet
                    // marked as visited.
                    if (!edge.isSelfLoop() && (neighbor == GraphCollection.root(collection) || !collection.visited.get(neighbor.index())) && neighbor != excluded) {
                        collection.process(edge);
                    }
                    cursor.prev();
                    if (!once) {
                        continue;
                    }
                }
            }
            result = cursor.valid();
            break;
        }
        return !result;
    }
}
