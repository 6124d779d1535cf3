/*
 * Computes a bounds rectangle for a node from the layout graph and a list of member cells.
 */
package app.layout2;

import java.awt.geom.Rectangle2D;

import app.layout.LayoutGraph2;
import app.reflect.CellList;
import app.reflect.Node;

public interface BoundsProvider {
   Rectangle2D getBounds(LayoutGraph2 graph, Node node, CellList members);
}
