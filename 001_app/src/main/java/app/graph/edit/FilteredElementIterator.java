/*
 * Feeds ElementIterator from a node sequence. When deep is true, the source is nodesInOrder and
 * each node is collected forward; otherwise the source is nodesReversed and collection uses mirror
 * order. The nodes come either from a NodeQuery's root or from all graph nodes.
 */
package app.graph.edit;

import java.util.Iterator;

import app.reflect.Node;
import app.tree.NodeQuery;
import app.graph.util.Traversals;

final class FilteredElementIterator extends ElementIterator {
    private final Iterator source;
    private final boolean deep;

    FilteredElementIterator(GraphModel graph, NodeQuery query, int flags, boolean deep) {
        this(graph, deep ? query.nodesInOrder(query.rootOf(graph)) : query.nodesReversed(query.rootOf(graph)), flags, deep);
    }

    FilteredElementIterator(GraphModel graph, int flags, boolean deep) {
        this(graph, deep ? Traversals.nodesInOrder(graph.nodes()) : Traversals.nodesReversed(graph.nodes()), flags, deep);
    }

    private FilteredElementIterator(GraphModel graph, Iterator source, int flags, boolean deep) {
        super(graph, flags);
        this.source = source;
        this.deep = deep;
    }

    void fill() {
        boolean once = ItemView.branchFlag;
        // Stops as soon as one node contributes something, so a batch holds one node's pieces;
        // nodes whose flags select nothing are skipped.
        while (items.isEmpty() && source.hasNext()) {
            Node node = (Node) source.next();
            if (deep) {
                collectEdge(node);
                if (!once) {
                    continue;
                }
            }
            collectEdgeReversed(node);
            if (once) {
                break;
            }
        }
    }
}
