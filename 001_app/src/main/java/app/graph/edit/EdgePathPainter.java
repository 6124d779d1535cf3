package app.graph.edit;

import java.awt.geom.GeneralPath;

/**
 * Implementors paint segments of an edge path.
 */
public interface EdgePathPainter {

  /**
   * Paints a piece of the given path at the given location.
   * @param item The item to paint.
   * @param ec The edge context.
   * @param path The path of the edge.
   * @param location The location along the path.
   */
  public void paintEdgeSegment(Item item,EdgeContext ec, GeneralPath path, Location location);
}
