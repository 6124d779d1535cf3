/*
 * Walks the children of the builder's start node and appends result items to the shared builder
 * list while no entries are open. Nodes collect in a buffer, which becomes a GroupNode when a
 * group node follows buffered nodes or when the children run out. Each child adds an element item
 * and a marker item. Items that report themselves exhausted right away are removed again, and
 * count tracks how many items this call leaves behind.
 */
package app.graph.edit;

import app.reflect.Node;

import java.util.ArrayList;
import java.util.Iterator;

final class GroupIterator implements Advanceable {

    GroupIterator(ResultBuilder resultbuilder) {
      super ( );
      builder = resultbuilder;
      source = resultbuilder.tree.nodeIterator(resultbuilder.tree.childrenOf(resultbuilder.startIndex));
      buffer = new ArrayList();
    }

    public boolean isExhausted() {
      int count = 0;
      // Stops early once the builder has open entries, so a later call resumes from the same
      // iterator position.
      while (source.hasNext() && builder.open.isEmpty()) {
        Node nextNode = (Node) source.next();
        builder.current.set(nextNode.getId());
        if (builder.tree.isGroupNode(nextNode) && !buffer.isEmpty()) {
          GroupNode grouped = new GroupNode(builder, buffer);
          builder.items.add(grouped);
          count++;
          buffer = new ArrayList();
        }
        buffer.add(nextNode);

        ElementNode item = new ElementNode(builder, nextNode);
        int elementPos = builder.items.size();
        builder.items.add(item);
        count++;

        MarkerNode marker = new MarkerNode(builder, nextNode);
        int markerPos = builder.items.size();
        builder.items.add(marker);
        count++;

        if (!marker.isExhausted()) {
          continue;
        }
        builder.items.remove(markerPos);
        count--;

        if (!builder.open.isEmpty() || !item.isExhausted()) {
          continue;
        }
        builder.items.remove(elementPos);
        count--;

        if (count <= 0 || !builder.open.isEmpty()) {
          continue;
        }
        // the entry added before this node may be finished now as well
        int lastpos = builder.items.size() - 1;
        if (((Advanceable) builder.items.get(lastpos)).isExhausted()) {
          builder.items.remove(lastpos);
          count--;
        }
      }

      if (!source.hasNext() && !buffer.isEmpty()) {
        GroupNode grouped = new GroupNode(builder, buffer);
        int grouppedPos = builder.items.size();
        builder.items.add(grouped);
        count++;

        if (grouped.isExhausted()) {
          builder.items.remove(grouppedPos);
          count--;
        }

        buffer = new ArrayList();
      }

      // Reports finished only when every child has been consumed and this call left no items in
      // the list.
      return !source.hasNext() && count == 0;
    }

    private final ResultBuilder builder;
    private final Iterator source;
    private ArrayList buffer;
  }
