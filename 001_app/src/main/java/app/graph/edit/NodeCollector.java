/*
 * Gathers nodes reached during an element traversal into a caller-supplied collection, accepting
 * every level and every edge so the walk is never pruned.
 */
package app.graph.edit;

import java.util.Collection;

import app.reflect.Edge;
import app.reflect.Node;

/**
 * Collects visited nodes into a collection.
 */
class NodeCollector implements ElementVisitor {

    private final Collection collected;

    NodeCollector(Collection collected) {
        this.collected = collected;
    }

    public void onLevelChange(int delta) {
    }

    public boolean acceptLevel(int level) {
        return true;
    }

    public void onEdgeRemoved(Node source, Edge edge, Node target, int rank) {
    }

    /**
     * Adds the edge's target, not its source, so a start node enters the collection only through
     * collect.
     */
    public boolean acceptEdge(Node source, Edge edge, Node target, int rank) {
        collected.add(target);
        return true;
    }

    public void collect(Node node) {
        collected.add(node);
    }
}
