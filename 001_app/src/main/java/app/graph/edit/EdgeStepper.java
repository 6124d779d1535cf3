package app.graph.edit;

import app.reflect.Node;
import app.reflect.NodeCursor;

final class EdgeStepper implements Task {
    private final NodeCursor cursor;

    private final Node edge;
    private final GraphCollection collection;

    EdgeStepper(GraphCollection collection, Node edge) {
        this.collection = collection;
        this.edge = edge;
        this.cursor = collection.graph.cursorFor(edge);
        // Starts the walk at the first element; later calls to run resume from the cursor's
        // current position.
        this.cursor.reset();
    }

    // Walks the cursor while the queue stays empty; done once the cursor is exhausted and nothing was kept.
    public boolean run() {
        boolean flag = ItemView.ENABLED;
        boolean advanced = false;
        boolean state;
        while (true) {
            if (cursor.ok()) {
                state = collection.queue.isEmpty();
                if (flag) {
                    break;
                }
                if (state) {
                    Node next = cursor.node();

                    EdgeItem item = new EdgeItem(collection, next);
                    collection.items.add(item);
                    advanced = true;

                    NeighborhoodIterator hult = new NeighborhoodIterator(collection, edge, next);
                    // Records the position the iterator item takes, so that only it is removed
                    // when hidden.
                    int m = collection.items.size();
                    collection.items.add(hult);
                    if (hult.run()) {
                        collection.items.remove(m);
                        // The edge item is last again here and is also dropped when it is hidden
                        // and the queue is still empty.
                        if (collection.queue.isEmpty() && item.isHidden()) {
                            collection.items.remove(collection.items.size() - 1);
                            advanced = false;
                        }
                    }

                    cursor.next();
                    continue;
                }
            }
            // State now means elements remain, so run returns true only once the cursor is
            // exhausted.
            state = cursor.ok();
            break;
        }

        return !state && !advanced;
    }
}
