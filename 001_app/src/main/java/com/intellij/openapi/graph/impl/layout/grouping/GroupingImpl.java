/*
 * Presents a delegate grouping structure through the public Grouping interface, answering
 * hierarchy queries such as parent, root, children, descendants and nearest common ancestor. Each
 * query unwraps its Node or Edge arguments, asks the delegate, and wraps the node, list or graph
 * that comes back. Boolean answers are returned unchanged.
 */
package com.intellij.openapi.graph.impl.layout.grouping;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.grouping.Grouping;

import k.A.i;
import app.layout2.e;

public class GroupingImpl extends GraphBase implements Grouping
{
  /**
   * Here e is app.layout2.e; node arguments below are unwrapped to the fully qualified k.A.e,
   * which shares the simple name, so keep the qualifier when editing.
   */
  private final e _delegee;

  public GroupingImpl(final e delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  public LayoutGraph getLayoutGraph() {
    return (LayoutGraph) wrap(_delegee.J(), LayoutGraph.class);
  }

  public Graph getGraph()
  {
    return (Graph) GraphBase.wrap(_delegee.J_4(),Graph.class);
  }

  public Node getParent(final Node _node)
  {
    return (Node) GraphBase.wrap(_delegee.J_5((k.A.e) GraphBase.unwrap(_node,k.A.e.class)),Node.class);
  }

  public Node getRoot()
  {
    return (Node) GraphBase.wrap(_delegee.J_6(),Node.class);
  }

  public NodeList getChildren(final Node _node)
  {
    return (NodeList) GraphBase.wrap(_delegee.k((k.A.e) GraphBase.unwrap(_node,k.A.e.class)),NodeList.class);
  }

  public NodeList getDescendants(final Node _node)
  {
    return (NodeList) GraphBase.wrap(_delegee.J_7((k.A.e) GraphBase.unwrap(_node,k.A.e.class)),NodeList.class);
  }

  public boolean isGroupNode(final Node _node)
  {
    return _delegee.k_4((k.A.e) GraphBase.unwrap(_node,k.A.e.class));
  }

  public boolean hasChildren(final Node _node)
  {
    return _delegee.J_8((k.A.e) GraphBase.unwrap(_node,k.A.e.class));
  }

  public boolean isNormalEdge(final Edge _edge)
  {
    // Edges unwrap to k.A.i rather than a node type, and that argument type is what selects this
    // one-argument J overload.
    return _delegee.J((i) GraphBase.unwrap(_edge,i.class));
  }

  public EdgeList getEdgesGoingIn(final Node _node)
  {
    return (EdgeList) GraphBase.wrap(_delegee.k_5((k.A.e) GraphBase.unwrap(_node,k.A.e.class)),EdgeList.class);
  }

  public EdgeList getEdgesGoingOut(final Node _node)
  {
    return (EdgeList) GraphBase.wrap(_delegee.J_9((k.A.e) GraphBase.unwrap(_node,k.A.e.class)),EdgeList.class);
  }

  public Node getRepresentative(final Node _node, final Node _node2)
  {
    return (Node) GraphBase.wrap(_delegee.J((k.A.e) GraphBase.unwrap(_node,k.A.e.class),(k.A.e) GraphBase.unwrap(_node2,k.A.e.class)),Node.class);
  }

  public void dispose()
  {
    // Forwards to J_10 with no local cleanup; this wrapper keeps no state of its own to release.
    _delegee.J_10();
  }

  /**
   * Calls the two-argument k overload; the one-argument k overload is the one behind getChildren,
   * so the argument count decides which is reached.
   */
  public Node getNearestCommonAncestor(final Node _node, final Node _node2)
  {
    return (Node) GraphBase.wrap(_delegee.k((k.A.e) GraphBase.unwrap(_node,k.A.e.class),(k.A.e) GraphBase.unwrap(_node2,k.A.e.class)),Node.class);
  }
}
