package app.tree;

import java.awt.Dimension;
import java.awt.geom.Dimension2D;
import java.awt.geom.Rectangle2D;

import k.geom.BoundsRect;
import k.geom.DoublePoint;
import k.graph.CellCursor;
import app.reflect.Node;
import app.graph.edit.Boundary;
import app.graph.edit.De;
import app.graph.edit.EditorTool;
import app.graph.edit.GraphModel;
import app.graph.edit.ItemView;
import app.graph.edit.LabelLayoutCollection;
import app.graph.edit.LayoutEngine;
import app.graph.edit.NodeRealizer;

// Provide information on the size and shape of the tree nodes displayed by the drawing

public class NodeBounds2 implements BoundsProvider, LayoutEngine, EditorTool
{
	/**
	 * When set, the preferred label size from getPreferredSize also bounds placeholder sizing,
	 * computed bounds and the minimum size.
	 */
	private boolean grouping;

/** Create a new node bounds provider. */
public NodeBounds2()
{ this(false); }

/** Create a new node bounds provider with grouping set to <CODE>flag</CODE>. */
public NodeBounds2(boolean flag)
{ grouping = flag; }

/** Return whether  grouping is supported. */
public boolean getGrouping()
{ return grouping; }

/** Set whether node grouping is supported. */
public void setGrouping(boolean flag)
{ grouping = flag; }

/** Return true if there is no query for the item or its node has no cells. */
private boolean isCollapsed(ItemView item)
{
  // A missing query counts as collapsed, so an item with no node gets the same placeholder sizing
  // as a node without cells.
  NodeQuery query = getGraph(item);
  return query == null || !query.cellsOf(item.getNode()).hasNext();
}

/** Adjust the bounds of a view that needs layout. */
public void adjustSize(ItemView item)
{
  boolean debug = NodeQuery.debug;
  if (item instanceof TreeView)
  {
    TreeView view = (TreeView) item;
    if (!view.needsLayout())
      return;
    // The flag is cleared before sizing, so another call does nothing until the view is marked for
    // layout again.
    view.setNeedsLayout(false);

    // Placeholder and collapsed views only grow toward the preferred size and are never shrunk;
    // their bounds stay untouched when neither side is too small.
    if (view.isPlaceholder() || isCollapsed(view))
    {
      // The size comes from the boundary first, then from the label's preferred size when grouping
      // is on.
      DoublePoint pt = getPreferredCellSize(item);
      sized:
      {
        if (pt == null)
        {
          if (getGrouping())
          {
            Dimension2D dim = getPreferredSize(view);
            pt = new DoublePoint(dim.getWidth(), dim.getHeight());

            if (!debug)
              break sized;
          }
          // With no boundary and grouping off, the view is kept at least 1 x 1.
          pt = new DoublePoint(1.0, 1.0);
        }
      }
      double minWidth = view.getWidth();
      double minHeight = view.getHeight();
      boolean changed = false;

      // Each side grows on its own: a 10 x 40 view with a 25 x 30 preferred size becomes 25 x 40.
      if (minWidth < pt.getWidth())
      {
        minWidth = pt.getWidth();
        changed = true;
      }
      if (minHeight < pt.getHeight())
      {
        minHeight = pt.getHeight();
        changed = true;
      }
      if (!changed)
        return;

      view.setBounds(view.getX(), view.getY(), minWidth, minHeight);

      if (!debug)
        return;
    }
    // Other views take their frame from the handler's outer bounds grown by the margins.
    Rectangle2D qBounds = computeBounds(item);
    item.setBounds(qBounds.getX(), qBounds.getY(), qBounds.getWidth(), qBounds.getHeight());
  }
}

/**
 * For a TreeView, the label bounds are grown by the margins. Label bounds at (20, 30), 50 x 10,
 * with 5 on every side give (15, 25), 60 x 20. Other items get their own frame back.
 */
protected Rectangle2D computeBounds(ItemView item)
{
  double x = item.getX();
  double y = item.getY();
  double width = item.getWidth();
  double height = item.getHeight();
  Rectangle2D.Double bounds = new Rectangle2D.Double(x, y, width, height);
  if (item instanceof TreeView)
  {
    TreeView tree = (TreeView) item;
    BoundsRect margins = tree.getMargins();
    Rectangle2D cellBounds = getLabelBounds(item);
    x = cellBounds.getX() - margins.left;
    y = cellBounds.getY() - margins.top;
    // With grouping, each side is at least the preferred label size.
    if (getGrouping())
    {
      Dimension2D minimumSize = getPreferredSize(tree);
      width = Math.max(cellBounds.getWidth() + margins.left +
                       margins.right, minimumSize.getWidth());
      height = Math.max(cellBounds.getHeight() + margins.top +
                        margins.bottom, minimumSize.getHeight());
      if (NodeQuery.debug)
      {
        width = cellBounds.getWidth() + margins.left +
                          margins.right;
        height = cellBounds.getHeight() + margins.top +
                        margins.bottom;
      }
    }
    else
    {
      width = cellBounds.getWidth() + margins.left +
                        margins.right;
      height = cellBounds.getHeight() + margins.top +
                       margins.bottom;
    }
    cellBounds.setFrame(x, y, width, height);
    return cellBounds;
  }
  return bounds;
}

/**
 * Returns 0 x 0 for an item without labels. Dimension holds ints and setSize(double, double)
 * rounds up, so 12.2 x 8.0 becomes 13 x 8.
 */
protected Dimension2D getPreferredSize(ItemView item)
{
  boolean debug = NodeQuery.debug;
  Dimension dim = new Dimension();
  if (item.getLabelCount() > 0)
  {
	double labelWidth, labelHeight;
    LabelLayoutCollection labelLayout = item.getLabelLayout();
    byte labelPlacement = labelLayout.getPlacement();

    measured:
    {
      // With placement 4, the label's current size is used as it is.
      if (labelPlacement == 4)
      {
        labelWidth= labelLayout.getLabelWidth();
        labelHeight= labelLayout.getLabelHeight();

        if (!debug)
          break measured;
      }
      // Other non-zero placements are measured at placement 0 with no anchor. The saved placement,
      // anchor, size, wrapping and auto-fit are put back afterwards.
      if (labelPlacement != 0)
      {
        // measure the label unplaced, then restore its settings
        boolean autoFit = labelLayout.isAutoFit();
        boolean isWrapped = labelLayout.isWrapped();
        double tmpWidth = labelLayout.getLabelWidth();
        double tmpHeight = labelLayout.getLabelHeight();
        int anchorType = labelLayout.getAnchorType();
        labelLayout.setPlacement((byte) 0);
        labelLayout.clearAnchor();
        labelWidth= labelLayout.getLabelWidth();
        labelHeight= labelLayout.getLabelHeight();
        labelLayout.setPlacement(labelPlacement);
        labelLayout.setAnchorType(anchorType);
        labelLayout.setSize(tmpWidth, tmpHeight);
        labelLayout.setWrapped(isWrapped);
        labelLayout.setAutoFit(autoFit);

        if (debug)
        {
          labelWidth= labelLayout.getLabelWidth();
          labelHeight= labelLayout.getLabelHeight();
        }
      }
      else
      {
        labelWidth= labelLayout.getLabelWidth();
        labelHeight= labelLayout.getLabelHeight();
      }
    }

    // Padding widens the result, and the extent acts as a minimum height. A 40 x 12 label with
    // padding 6 and extent 16 gives 46 x 16.
    double padding = 0.0;
    double minHeight = 0.0;

    if (item instanceof TreeView)
    {
      String name = ((TreeView) item).getKey();
      // The class is looked up once and kept in deClassCache. The loaded object counts only if it
      // is a LabelSelection that has a layout for this item.
      De tmp = (De) NodeRealizer.getInstance().getConfigValue(name, deClassCache == null? (deClassCache = loadClass("k.k.De")): deClassCache);
      if (tmp instanceof LabelSelection)
      {
        LabelLayoutCollection extraLayout = ((LabelSelection) tmp).getLabelLayout(item);
        if (extraLayout != null)
        {
          padding = extraLayout.getPadding();
          minHeight = extraLayout.getExtent();
        }
      }
    }
    dim.setSize(labelWidth+padding, Math.max(labelHeight, minHeight));
  }
  return dim;
}

/**
 * These are the inner bounds grown by the handler insets. Inner (5, 5), 90 x 40 with insets of 5
 * gives (0, 0), 100 x 50.
 */
public Rectangle2D getOuterBounds(ItemView item)
{
  Rectangle2D bounds = getBounds(item);
  BoundsRect labelInsets = getInsetsOf(item);
  if (bounds != null)
  {
    bounds.setFrame(bounds.getX() - labelInsets.left,
                    bounds.getY() - labelInsets.top,
                    bounds.getWidth() + labelInsets.left+
                    labelInsets.right,
                    bounds.getHeight() + labelInsets.top +
                    labelInsets.bottom);
  }
  return bounds;
}

/**
 * Placeholder and collapsed views report only the inset sums as their size, at the item's origin.
 */
public Rectangle2D getBounds(ItemView item)
{
  boolean debug = NodeQuery.debug;
  if (item instanceof TreeView)
  {
    TreeView view = (TreeView) item;
    BoundsRect insets = getInsetsOf(view);

    if (view.isPlaceholder() || isCollapsed(view))
    {
      return new Rectangle2D.Double(item.getX(),
                                    item.getY(),
                                    insets.left +
                                    insets.right,
                                    insets.top +
                                    insets.bottom);

    }

    // The -1 rectangle is the start value that each cell's realizer writes into in turn.
    Rectangle2D.Double bounds = new Rectangle2D.Double(-1.0, -1.0, -1.0, -1.0);
    NodeQuery query = getGraph(item);
    if (query != null)
    {
      Node qNode = view.getNode();
      GraphModel target = (GraphModel) qNode.getOwner();
      // A group node with no cells falls through to the inset-shrunk frame.
      if (query.isGroupNode(qNode) &&
        query.cellsOf(qNode).size() > 0)
      {
        CellCursor cc = query.cellsOf(qNode);
        while (cc.hasNext())
        {
          storeBounds(target, cc.next(), bounds);
          cc.advance();
          if (debug)
            break;
        }
        return bounds;
      }
    }

    // An item at (0, 0), 100 x 50, with insets of 5 gives (5, 5), 90 x 40. A side turns negative
    // when the insets exceed it.
    BoundsRect margins = getInsetsOf(view);
    return new Rectangle2D.Double(item.getX() + margins.left,
                                  item.getY() + margins.top,
                                  item.getWidth() - margins.left-
                                  margins.right,
                                  item.getHeight() -
                                  margins.top-
                                  margins.bottom);
  }
  return new Rectangle2D.Double(item.getX(),
                                item.getY(),
                                item.getWidth(),
                                item.getHeight());
}

protected void storeBounds(GraphModel target, Node tn, Rectangle2D rect)
{
  target.getRealizer(tn).storeBounds(rect);
}

/** Return the item's label insets enlarged by the space taken by its first label. */
public BoundsRect getMargins(ItemView item)
{
  boolean debug = NodeQuery.debug;
  if (item instanceof TreeView)
  {
    TreeView view = (TreeView) item;
    double extra1 = 0.0;
    double extra2 = 0.0;
    double extra3 = 0.0;
    double extra4 = 0.0;
    extras:
    {
      if (view.getLabelCount() > 0)
      {
        LabelLayoutCollection tmp = view.getLabelLayout();
        if (tmp.hasText())
        {
          addRight:
          {
            addLeft:
            {
              // Anchors 101, 119 and 120 add the extent to the bottom. Anchors 102, 117 and 118
              // add it to the top. Anchor 115 adds the padding on the left and 116 on the right.
              // Any other anchor adds nothing.
              switch (tmp.getAnchorType())
              {
                case 101:
                case 119:
                case 120:
                  break;
                case 102:
                case 117:
                case 118:
                  // The top extent is skipped for placements 2 and 3.
                  if (tmp.getPlacement() != 2 && tmp.getPlacement() != 3)
                  {
                    extra1 = tmp.getExtent();
                    if (debug)
                      break;
                  }
                  break extras;
                case 115:
                  break addLeft;
                case 116:
                  break addRight;
                default:
                  break extras;
              }
              // The bottom extent is skipped for placements 2 and 3.
              if (tmp.getPlacement() == 2 || tmp.getPlacement() == 3)
                break extras;
              extra3 = tmp.getExtent();
              if (!debug)
                break extras;
            }
            // The left and right padding are skipped for placements 1 and 3.
            if (tmp.getPlacement() == 1 || tmp.getPlacement() == 3)
              break extras;
            extra2 = tmp.getPadding();
            if (!debug)
              break extras;
          }
          if (tmp.getPlacement() != 1 && tmp.getPlacement() != 3)
            extra4 = tmp.getPadding();
        }
      }
    }
    BoundsRect bndRect = view.getLabelInsets();
    return new BoundsRect(bndRect.top + extra1,
                          bndRect.left + extra2,
                          bndRect.bottom + extra3,
                          bndRect.right + extra4);
  }
  // Non-tree items have no margins.
  return new BoundsRect(0.0, 0.0, 0.0, 0.0);
}

/**
   Return the item's label insets enlarged by the space taken by its first label.
   @param item the item whose labels are considered
   @return the insets of the specified item
  */
public BoundsRect getLabelInsets(ItemView item)
{
  boolean debug = NodeQuery.debug;
  if (item instanceof TreeView)
  {
    TreeView view = (TreeView) item;
    double extra1 = 0.0;
    double extra2 = 0.0;
    double extra3 = 0.0;
    double extra4 = 0.0;
    extras:
    {
      if (view.getLabelCount() > 0)
      {
        LabelLayoutCollection tmp = view.getLabelLayout();
        if (tmp.hasText())
        {
          addRight:
          {
            addLeft:
            {
              switch (tmp.getAnchorType())
              {
                case 101:
                case 119:
                case 120:
                  break;
                case 102:
                case 117:
                case 118:
                  if (tmp.getPlacement() != 2 && tmp.getPlacement() != 3)
                  {
                    extra1 = tmp.getExtent();
                    if (debug)
                      break;
                  }
                  break extras;
                case 115:
                  break addLeft;
                case 116:
                  break addRight;
                default:
                  break extras;
              }
              if (tmp.getPlacement() == 2 || tmp.getPlacement() == 3)
                break extras;
              extra3 = tmp.getExtent();
              if (!debug)
                break extras;
            }
            if (tmp.getPlacement() == 1 || tmp.getPlacement() == 3)
              break extras;
            extra2 = tmp.getPadding();
            if (!debug)
              break extras;
          }
          if (tmp.getPlacement() != 1 && tmp.getPlacement() != 3)
            extra4 = tmp.getPadding();
        }
      }
    }
    BoundsRect bndRect = view.getLabelInsets();
    return new BoundsRect(bndRect.top + extra1,
                          bndRect.left + extra2,
                          bndRect.bottom + extra3,
                          bndRect.right + extra4);
  }
  return new BoundsRect(0.0, 0.0, 0.0, 0.0);
}

/**
 * Returns null when the item has no node; otherwise returns the query registered for the node's
 * owner graph.
 */
protected NodeQuery getGraph(ItemView item)
{
  Node qNode = item.getNode();
  return qNode == null? null: NodeQuery.forGraph(qNode.getOwner());
}

/**
 * This does something only with grouping on. For a TreeView, the outer bounds are reset only when
 * the given layout is the item's own layout or its LabelSelection layout. Other items are always
 * reset.
 */
public void clearLabelBounds(ItemView item, LabelLayoutCollection labelLayout)
{
  if (getGrouping())
  {
    if (item instanceof TreeView)
    {
      String name = ((TreeView) item).getKey();
      De tmp = (De) NodeRealizer.getInstance().getConfigValue(name, deClassCache == null? (deClassCache = loadClass("k.k.De")): deClassCache);
      LabelLayoutCollection extraLayout = null;
      if (tmp instanceof LabelSelection)
      {
        extraLayout = ((LabelSelection) tmp).getLabelLayout(item);
      }
      if (labelLayout != item.getLabelLayout() &&
        (extraLayout == null || labelLayout != extraLayout))
        return;
      item.setOuterBounds(new Rectangle2D.Double());
      if (!NodeQuery.debug)
        return;
    }
    item.setOuterBounds(new Rectangle2D.Double());
  }
}

/**
   Return the minimum size that can be assigned to the given item view.
   @param item the view which will be allocated to the minimum bounds
   @return the minimum size to be allocated to this view
  */
public DoublePoint getMinimumSize(ItemView item)
{
  BoundsRect insets = getInsetsOf(item);
  double width = insets.left +
    insets.right;
  double height = insets.top +
    insets.bottom;
  DoublePoint size;

  if (getGrouping())
  {
    Dimension2D minimumSize = getPreferredSize(item);
    size = new DoublePoint(Math.max(width, minimumSize.getWidth()), Math.max(height, minimumSize.getHeight()));

    if (!NodeQuery.debug)
  	  return size;
  }
  if (item instanceof TreeView && ((TreeView) item).isPlaceholder())
    return new DoublePoint(1.0, 1.0);
  size = new DoublePoint(width, height);
  return size;
}

/**
   Return the maximum size allowed to be assigned to an item view.
   @param item the view which will be potentially be allocated a larger size
   @return the maximum size to be allocated to this view
  */
public DoublePoint getMaximumSize(ItemView item)
{
  // Integer.MAX_VALUE is used as the limit on both sides.
  return new DoublePoint(Integer.MAX_VALUE, Integer.MAX_VALUE);
}

/**
   Return the outer bounds reported by the item's handler. If the item has no
   handler, empty bounds are assigned to the item and returned.
  @param item the item whose bounds are requested
  @return the bounds of the item
  */
private Rectangle2D getLabelBounds(ItemView item)
{
  ViewHandler handler = item.getHandler();
  if (handler == null)
  {
    // A negative width and height make this rectangle empty for Rectangle2D.
    Rectangle2D.Double bounds = new Rectangle2D.Double(0.0, 0.0, -1.0, -1.0);
    item.setOuterBounds(bounds);
    return bounds;
  }
  return handler.getOuterBounds();
}

/**
   Return the insets reported by the item's handler.
   @param item the item whose insets are requested
   @return the insets of the item or zero insets if it has no handler
  */
private BoundsRect getInsetsOf(ItemView item)
{
  ViewHandler handler = item.getHandler();
  if (handler == null)
    return new BoundsRect(0.0, 0.0, 0.0, 0.0);
  return handler.getInsets();
}

/**
   Return the size given by the item's boundary.
   @param item the item whose size is requested
   @return the size of the boundary, null if the item has no boundary
  */
private DoublePoint getPreferredCellSize(ItemView item)
{
  Boundary path = item.getBoundary();
  return path == null? null: path.getMin();
}

		// Class lookup for the De class
static Class deClassCache;
	/**
	 * The checked exception is rethrown as an Error, so the initializer expressions need no try
	 * block. Only the message is carried over.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
