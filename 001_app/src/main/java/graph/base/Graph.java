package graph.base;

import app.reflect.Edge;
import app.reflect.Graph2;
import app.reflect.Node;

/**
 * A graph as the undo records see it: elements taken out and put back, edge ends reset, and the
 * layout before and after a change.
 */
public abstract class Graph extends Graph2 {
   public abstract void removeEdge(Edge edge);

   /**
    * The counterpart of removeEdge, for an undo record to put the edge back.
    */
   public abstract void reInsertEdge(Edge edge);

   public abstract void removeNode(Node node);

   public abstract void reInsertNode(Node node);

   /**
    * Lets an undo record reset an edge's ends to those before or after a change.
    */
   public abstract void setEndpoints(Edge edge, Node source, Node target);

   public abstract void restoreLayout();

   public abstract void applyLayout();

   /** The data map kept under a key, or null. */
   public abstract DataMap getDataMap(Object key);

   public abstract NodeCursor getNodeCursor();
}
