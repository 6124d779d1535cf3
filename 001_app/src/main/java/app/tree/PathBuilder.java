package app.tree;

import app.reflect.CellList;
import app.reflect.Edge;
import k.graph.EdgeCursor;
import k.graph.Graph;
import app.reflect.Node;

// Utility class to build node path information

class PathBuilder
{
  Graph root;
  Node node;
  private final NodeQuery query;

/** Create a node path info for the given root graph and node. */
PathBuilder(NodeQuery query, Graph root, Node node)
{
  this.query = query;
  this.root = root;
  this.node = node;
}

/** Return the graph that owns the node. */
Graph getGroupOf()
{
  return node != null? node.getOwner(): null;
}

/** Return the path of the owning graph. */
PathBuilder getParentPath()
{
  Graph group = getGroupOf();
  return group != null? NodeQuery.getPathOf(query, group): null;
}

/** Return the root graph. */
Graph getRootFolder()
{ return root; }

/** Return the current model tree node. */
Node getNode()
{ return node; }

/** Return the node together with the nodes of its enclosing graphs up to the root. */
CellList collectPath(Node qNode)
{
  // Returns the node followed by the nodes of its enclosing graphs, innermost first. The walk
  // stops at root or at the query's root node graph. The result is null when the walk stops on a
  // null graph.
  boolean debug = NodeQuery.debug;
  CellList cellInfo;
  // A node owned directly by root yields a one-element list.
  if (qNode.getOwner() != root)
  {
    Graph source = qNode.getOwner();
    CellList tmpList = new CellList();
    tmpList.add(qNode);
    Graph last;
    while (true)
    {
      if (source != root)
      {
        last = source;
        if (debug)
          break;
        if (last != query.getRootNodeGraph())
        {
          tmpList.add(query.getNodeOf(source));
          source = query.getParentGraph(source);
          if (!debug)
            continue;
        }
      }
      last = source;
      break;
    }
    if (last == null)
      tmpList = null;
    return tmpList;
  }
  cellInfo = new CellList();
  cellInfo.add(qNode);
  return cellInfo;
}

/** Update the edges attached to the given node along the chain of enclosing paths. */
void removeNode(Node node)
{
  boolean debug = NodeQuery.debug;
  if (query.isGroupable(node))
  {
    query.getContentsOf(node).clear();
    query.detach(node);
    removeNode(node);
    if (!debug)
      return;
  }
  // At each level up the path, out-edges that touch the node are added to that level's owner
  // graph. The walk then moves to the parent path's node.
  Node st = getNode();
  PathBuilder buildInfo = getParentPath();
  while (buildInfo != null)
  {
    Graph source = st.getOwner();
    EdgeCursor ec = st.getOutEdges();
    while (true)
    {
      if (ec.hasNext())
      {
        Edge edge = (Edge) ec.current();
        EdgeEnds pair = NodeQuery.edgeEnds(query, edge);
        if (debug)
          break;
        if (pair != null && (pair.source() == node || pair.target() == node))
          source.add(edge);
        ec.advance();
        if (!debug)
          continue;
      }
      st = buildInfo.getNode();
      buildInfo = buildInfo.getParentPath();
      break;
    }
    if (debug)
      break;
  }
}
}
