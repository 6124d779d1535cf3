/*
 * Yields graph elements lazily in batches. A subclass's fill() appends to items, which are handed
 * out by index, and the list is refilled once it is used up, so iteration ends only when a fill
 * adds nothing. The collect methods append one element and its pieces by flag bit: 1 the node, 2
 * the edge, 4 an edge item's start and end parts, 8 its parts read through partCursor, 32 its
 * parts by index, 64 a node view's parts, 16 its slots. The reversed variants append the same
 * pieces in mirror order, with the element itself last. When ItemView.branchFlag is set, the part
 * and slot loops stop early.
 */
package app.graph.edit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import app.reflect.Edge;
import app.reflect.Node;

abstract class ElementIterator implements Iterator {
    final GraphModel graph;
    // bit mask selecting which kinds of elements are collected
    final int flags;
    /**
     * Current batch; null until the first hasNext, which calls reset to create it.
     */
    ArrayList items;
    /**
     * Position of the next element to hand out from items.
     */
    int index;

    protected ElementIterator(GraphModel graph, int flags) {
        this.graph = graph;
        this.flags = flags;
    }

    public boolean hasNext() {
        try {
            if (items == null) {
                reset();
            }
        } catch (NoSuchElementException ex) {
            throw ex;
        }
        try {
            // Once the batch is used up, it is cleared and refilled. For example, with 3 items,
            // index 3 triggers a refill. An empty list gives 0 > -1, so the very first call fills
            // as well.
            if (index > items.size() - 1) {
                index = 0;
                items.clear();
                fill();
            }
        } catch (NoSuchElementException ex) {
            throw ex;
        }
        try {
            // A fill that adds nothing ends the iteration; a later call simply asks fill again.
            return !items.isEmpty();
        } catch (NoSuchElementException ex) {
            throw ex;
        }
    }

    public Object next() {
        try {
            if (hasNext()) {
                // hasNext has ensured a non-empty batch with index in range before the element is
                // taken.
                return items.get(index++);
            }
        } catch (NoSuchElementException ex) {
            throw ex;
        }
        throw new NoSuchElementException();
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }

    /**
     * Starts an empty batch; run only from the first hasNext.
     */
    void reset() {
        items = new ArrayList();
    }

    /**
     * Must append to items for iteration to continue; leaving it empty makes hasNext return false.
     */
    abstract void fill();

    /**
     * Expects items to exist, which holds because fill is reached through hasNext; appends the
     * pieces in forward order.
     */
    void collectNode(Edge edge) {
        boolean once = ItemView.branchFlag;
        try {
            if ((flags & 2) != 0) {
                items.add(edge);
            }
        } catch (NoSuchElementException ex) {
            throw ex;
        }
        Item item = graph.itemFor(edge);
        try {
            if ((flags & 4) != 0) {
                items.add(item.startPart());
                items.add(item.endPart());
            }
        } catch (NoSuchElementException ex) {
            throw ex;
        }
        if ((flags & 8) != 0) {
            ElementCursor cursor = item.partCursor();
            // Walks the fresh cursor forward until it is no longer valid.
            while (cursor.valid()) {
                try {
                    items.add(cursor.current());
                    cursor.next();
                    if (once) {
                        return;
                    }
                    if (once) {
                        break;
                    }
                } catch (NoSuchElementException ex) {
                    throw ex;
                }
            }
        }
        if ((flags & 32) != 0) {
            int i = 0;
            // count is read once, so the loop visits exactly the parts present at its start.
            for (int count = item.partCount(); i < count; i++) {
                items.add(item.partAt(i));
                if (once) {
                    break;
                }
            }
        }
    }

    /**
     * Node-side counterpart of collectNode, reading parts and slots from graph.viewFor(node).
     */
    void collectEdge(Node node) {
        boolean once = ItemView.branchFlag;
        try {
            if ((flags & 1) != 0) {
                items.add(node);
            }
        } catch (NoSuchElementException ex) {
            throw ex;
        }
        ItemView view = graph.viewFor(node);
        if ((flags & 64) != 0) {
            int i = 0;
            for (int count = view.partCount(); i < count; i++) {
                try {
                    items.add(view.partAt(i));
                    if (once) {
                        return;
                    }
                    if (once) {
                        break;
                    }
                } catch (NoSuchElementException ex) {
                    throw ex;
                }
            }
        }
        if ((flags & 16) != 0) {
            int i = 0;
            for (int count = view.slotCount(); i < count; i++) {
                items.add(view.slotAt(i));
                if (once) {
                    break;
                }
            }
        }
    }

    /**
     * Mirror of collectNode. It appends indexed parts from the last down, then cursor parts from
     * toLast backwards, then the end and start parts, and the edge last. For example, flags 6
     * (bits 2 and 4) give end, start, edge.
     */
    void collectNodeReversed(Edge edge) {
        boolean once = ItemView.branchFlag;
        Item item = graph.itemFor(edge);
        // With branchFlag set, breaking l2 skips to the end and start parts, and breaking l1 skips
        // straight to the edge.
        l1: {
            l2: {
                if ((flags & 32) != 0) {
                    int i = item.partCount();
                    while (true) {
                        // Decrementing before the test visits partCount()-1 down to 0; with a
                        // count of 0 the loop exits at once.
                        i--;
                        if (i < 0) {
                            break;
                        }
                        try {
                            items.add(item.partAt(i));
                            if (once) {
                                break l2;
                            }
                            if (once) {
                                break;
                            }
                        } catch (NoSuchElementException ex) {
                            throw ex;
                        }
                    }
                }
                if ((flags & 8) != 0) {
                    ElementCursor cursor = item.partCursor();
                    // toLast places the cursor on the final part, so prev walks backwards.
                    cursor.toLast();
                    while (cursor.valid()) {
                        try {
                            items.add(cursor.current());
                            cursor.prev();
                            if (once) {
                                break l1;
                            }
                            if (once) {
                                break;
                            }
                        } catch (NoSuchElementException ex) {
                            throw ex;
                        }
                    }
                }
            }
            try {
                if ((flags & 4) != 0) {
                    items.add(item.endPart());
                    items.add(item.startPart());
                }
            } catch (NoSuchElementException ex) {
                throw ex;
            }
        }
        try {
            if ((flags & 2) != 0) {
                items.add(edge);
            }
        } catch (NoSuchElementException ex) {
            throw ex;
        }
    }

    /**
     * Mirror of collectEdge: slots from last to first, then view parts from last to first, then
     * the node. For example, flags 17 with 2 slots give slot 1, slot 0, node.
     */
    void collectEdgeReversed(Node node) {
        boolean once = ItemView.branchFlag;
        ItemView view = graph.viewFor(node);
        l1: {
            if ((flags & 16) != 0) {
                int i = view.slotCount();
                while (true) {
                    i--;
                    if (i < 0) {
                        break;
                    }
                    try {
                        items.add(view.slotAt(i));
                        if (once) {
                            break l1;
                        }
                        if (once) {
                            break;
                        }
                    } catch (NoSuchElementException ex) {
                        throw ex;
                    }
                }
            }
            if ((flags & 64) != 0) {
                int i = view.partCount();
                while (true) {
                    i--;
                    if (i < 0) {
                        break;
                    }
                    try {
                        items.add(view.partAt(i));
                        if (once) {
                            return;
                        }
                        if (once) {
                            break;
                        }
                    } catch (NoSuchElementException ex) {
                        throw ex;
                    }
                }
            }
        }
        try {
            if ((flags & 1) != 0) {
                items.add(node);
            }
        } catch (NoSuchElementException ex) {
            throw ex;
        }
    }
}
