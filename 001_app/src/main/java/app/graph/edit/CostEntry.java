/*
 * Groups graph nodes under one shared cost value, so that entries sort by that cost. The node list
 * starts empty and is filled by callers. Ordering compares only the cost, never the nodes.
 */
package app.graph.edit;

import java.util.ArrayList;

import k.util.Ints;

/**
 * Groups nodes that share the same cost; entries are ordered by cost.
 */
final class CostEntry
    implements Comparable
{
    /**
     * Fixed when the entry is created and the only value used for ordering.
     */
    final double cost;
    final ArrayList nodes;

    CostEntry(double aCost)
    {
        nodes = new ArrayList();
        cost = aCost;
    }

    public int compareTo(Object obj)
    {
        CostEntry costentry = (CostEntry)obj;
        // The comparison delegates to Ints.compare on the two costs and throws ClassCastException
        // if given anything but a CostEntry.
        return Ints.compare(cost, costentry.cost);
    }

    public String toString()
    {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append("Entry{");
        stringbuffer.append("nodes=");
        stringbuffer.append(nodes);
        stringbuffer.append(", size=");
        stringbuffer.append(cost);
        stringbuffer.append('}');
        return stringbuffer.toString();
    }
}
