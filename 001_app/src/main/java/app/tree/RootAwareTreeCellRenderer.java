package app.tree;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

import k.graph.Graph;

// Renders graph values as the configured root object

public class RootAwareTreeCellRenderer implements TreeCellRenderer
{
	private TreeCellRenderer renderer;
	private Object root;

/** Create a default name root display renderer. */
public RootAwareTreeCellRenderer()
{ this(new DefaultTreeCellRenderer()); }

/** Create a name root display renderer decorating <CODE>delegate</CODE>. */
public RootAwareTreeCellRenderer(TreeCellRenderer delegate)
{
  renderer = delegate;
  // Graph values are shown as the text "Root" until setRoot changes it.
  root = "Root";
}

/** Return the object displayed in place of graph values. */
public Object getRoot()
{ return root; }

/** Set the object displayed in place of graph values. */
public void setRoot(Object newRoot)
{ root = newRoot; }

/** Create and configure a component to display the specified item. */
public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean exp, boolean leaf, int row, boolean hasFocus)
{
  // Every Graph value, not only the top one, is replaced by the root object. Other values reach
  // the delegate unchanged.
  if ((value instanceof Graph))
    value = root;

  return renderer.getTreeCellRendererComponent(tree, value, sel, exp, leaf, row, hasFocus);
}
}
