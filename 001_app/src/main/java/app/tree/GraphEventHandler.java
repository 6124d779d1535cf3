/*
 * Mirrors graph events into the query's tree structure. onGraphEvent switches on the event type
 * and uses labelled breaks to jump to one of four sections: node creation, pre-removal,
 * post-removal or moved nodes. Each section updates the maps shared through NodeQuery's static
 * accessors and reports a ModelChange to the query. A section returns when done unless
 * NodeQuery.debug is set; if it is set, control runs on into the sections that follow.
 */
package app.tree;

import k.graph.CellCursor;
import app.reflect.CellList;
import app.reflect.Edge;
import k.graph.Graph;
import app.reflect.GraphEvent;
import app.reflect.GraphListener;
import app.reflect.Node;

// Keeps the mirror tree in step with graph events

class GraphEventHandler implements GraphListener
{
	private final NodeQuery query;

/** Create a listener instance for the query algorithm component. */
GraphEventHandler(NodeQuery query)
{
  this.query = query;
}

/** Update the mirror tree for a graph event. */
public void onGraphEvent(GraphEvent evt)
{
  boolean debug = NodeQuery.debug;
  folderChange:
  {
    nodeCreation:
    {
      postRemoval:
      {
        preRemoval:
        {
          // Types 0 and 6 go to the creation section, 2 to pre-removal, 3 to post-removal and 11
          // to the move section. Types 12 and 13 only fire a change, and any other type is
          // ignored.
          switch (evt.getType())
          {
            case 0:
            case 6:
              break nodeCreation;
            case 2:
              break preRemoval;
            case 3:
              break postRemoval;
            case 11:
              break folderChange;
            case 12:
              query.fireChange(new ModelChange(query, (byte) 10, null, null));
              if (debug)
                break;
              return;
            case 13:
              break;
            default:
              return;
          }
          // Type 13 lands here and reports change 11 with no graph or target.
          query.fireChange(new ModelChange(query, (byte) 11, null, null));
          if (!debug)
            return;
        }
        // A removed group node first hands its cells on and is then detached, so its contents are
        // not dropped with it.
        Node qNode = (Node) evt.getTarget();
        if (query.isGroupNode(qNode))
        {
          query.setChildren(new CellList(query.cellsOf(qNode)));
          query.detach(qNode);
        }
        Node parent = query.getParentNode(qNode);
        if (query.isGroupNode(parent))
          query.addTo(new CellList(qNode), query.getNodeOf(evt.getGraph()));
        // The node's edges are handled through the path of the event's graph before change 1 is
        // fired.
        NodeQuery.getPathOf(query, evt.getGraph()).removeNode((Node) evt.getTarget());
        query.fireChange(new ModelChange(query, (byte) 1, evt.getGraph(), evt.getTarget()));
        if (!debug)
          return;
      }
      // After removal only bookkeeping is left: the tree node mapped to the graph node is taken
      // out of the children structure and the map.
      Node qNode = (Node) evt.getTarget();
      Node graphNode = (Node) NodeQuery.nodeMap(query).get(qNode);
      NodeQuery.getChildren(query).remove(graphNode);
      NodeQuery.nodeMap(query).remove(qNode);
      if (!debug)
        return;
    }
    Node qNode = (Node) evt.getTarget();
    Graph graph = evt.getGraph();
    // The new tree node goes under the tree node indexed for the event's graph. It is mapped both
    // ways so that either side can be found from the other.
    Node tn = (Node) NodeQuery.indexOf(query).get(graph);
    Node newTn = NodeQuery.getChildren(query).newNode();
    NodeQuery.nodeMap(query).put(qNode, newTn);
    NodeQuery.getIndex(query).put(newTn, qNode);
    NodeQuery.getChildren(query).put(newTn, tn);
    query.fireChange(new ModelChange(query, (byte) 0, evt.getGraph(), evt.getTarget()));
    if (!debug)
      return;
  }
  // The target is the list of moved nodes, and an empty list fires no event.
  CellList nodes = (CellList) evt.getTarget();
  if (nodes.size() > 0)
  {
    // The old parent comes from the first node only.
    Graph oldParent = nodes.first().getOwner();
    Graph newParent = evt.getGraph();
    Node oldParentNode = query.getNodeOf(oldParent);
    Node newParentNode = query.getNodeOf(newParent);
    // When the new parent lies below the old one, each node is reattached under the old parent's
    // group.
    if (query.isDescendant(newParentNode, oldParentNode))
    {
      Node parent = NodeQuery.getGroupOf(query, oldParentNode);
      CellList pathTo = NodeQuery.treeNodesOf(query, nodes);
      CellCursor cc = pathTo.cursor();
      while (true)
      {
        moved:
        {
          if (cc.hasNext())
          {
            Node node = cc.next();
            Node tn = NodeQuery.getGroupOf(query, node);
            Edge edge = tn.getFirstEdge();
            NodeQuery.attach(query, tn, parent, edge, query.isGroupable(node));

            cc.advance();
            if (debug)
              break moved;
            if (!debug)
              continue;
          }
          query.fireChange(new ModelChange(query, (byte) 3, NodeQuery.getChildNode(query, NodeQuery.getParent(query, parent)), pathTo));
        }
        if (debug)
          break;
        return;
      }
    }
    // Otherwise nodes go under the group of the new parent's parent, and group nodes are flagged
    // like groupable ones.
    Node groupNode = NodeQuery.getGroupOf(query, query.getParentNode(newParentNode));
    CellList pathTo = NodeQuery.treeNodesOf(query, nodes);
    CellCursor cc = pathTo.cursor();
    NodeQuery target;
    while (true)
    {
      if (cc.hasNext())
      {
        Node node = cc.next();
        Node tn = NodeQuery.getGroupOf(query, node);
        Edge edge = tn.getFirstEdge();
        target = query;
        if (debug)
          break;
        NodeQuery.attach(target, tn, groupNode, edge,
          query.isGroupable(node) || query.isGroupNode(node));
        cc.advance();
        if (!debug)
          continue;
      }
      target = query;
      break;
    }
    target.fireChange(new ModelChange(query, (byte) 3, newParent, pathTo));
    return;
  }
}
}
