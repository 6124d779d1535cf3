/*
 * Orders SortItem objects so that trailing items go after the rest, and leaves all other pairs to
 * SortItem.compareTo. Instances are made through the constructor that takes an AccessToken, which
 * keeps no reference to the token.
 */
package app.layout.layering;

import java.util.Comparator;

import app.layout.layering.sorting.SortItem;

class OrderComparator
implements Comparator,
app.util.ComparatorMarker {
    private OrderComparator() {
    }

    // trailing items sort after all others
    public int compare(Object a, Object b) {
        SortItem aNode = (SortItem)a;
        SortItem bNode = (SortItem)b;
        if (aNode.isTrailing()) {
            if (bNode.isTrailing()) {
                return 0;
            }
            return 1;
        }
        if (bNode.isTrailing()) {
            return -1;
        }
        return aNode.compareTo(b);
    }

    OrderComparator(AccessToken token) {
        this();
    }
}
