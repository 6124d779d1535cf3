/*
 * Callback told about a node when an edge is added or removed.
 */
package app.graph.edit;

import app.reflect.Node;

public interface EdgeListener {
    void edgeAdded(Node node);

    void edgeRemoved(Node node);
}
