/*
 * An ObjectIterator whose current element is exposed as a NodeRef.
 */
package app.graph.edit;

import app.reflect.ObjectIterator;

public interface ElementCursor extends ObjectIterator {
    NodeRef current();
}
