/*
 * Holds the shapes, snap lines and snap points drawn during snapping, and repaints only the canvas
 * area they cover. State events of type 0 trigger updateSnap, and types 3 and 4 drop the cached
 * bounds. updateSnap unites the current bounds with those from the previous call and repaints that
 * region with a margin, so old and new indicators are both redrawn. The first update after a reset
 * repaints the whole view instead, as does every update while suspended.
 */
package app.graph.edit;

import app.graph.base.Cursor;
import app.graph.event.DragSource;
import app.graph.event.StateEvent;
import app.graph.event.StateListener;
import app.graph.geom.RectUtil;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

public class SnapHandler implements StateListener {

  private final EditorCanvas canvas;
  private ShapeList shapes;
  private List snapLines;
  private List snapPoints;
  private Rectangle2D.Double cachedBounds;
  private boolean suspended;

  public SnapHandler(EditorCanvas canvas) {
    super();
    this.canvas = canvas;
    this.cachedBounds = null;
    this.suspended = false;
    this.shapes = new ShapeList();
    this.snapLines = new ArrayList();
    this.snapPoints = new ArrayList();
  }
  public EditorCanvas getCanvas() {
    return canvas;
  }
  public void addShape(final Drawable shape) {
    // Each add and remove method ignores a null argument.
    if (shape == null)
      return;
    shapes.add(shape);
  }
  public void removeShape(final Drawable shape) {
    if (shape == null)
      return;
    shapes.remove(shape);
  }
  public void addPoint(final SnapPoint point) {
    if (point == null)
      return;
    snapPoints.add(point);
  }
  public void removePoint(final SnapPoint point) {
    if (point == null)
      return;
    snapPoints.remove(point);
  }
  public void addSnapLine(final SnapLine line) {
    if (line == null)
      return;
    snapLines.add(line);
  }
  public void removeSnapLine(final SnapLine line) {
    if (line == null)
      return;
    snapLines.remove(line);
  }
  public void clearAll() {
    snapLines.clear();
    snapPoints.clear();
    shapes.clear();
  }
  @Override
  public void onStateChanged(final StateEvent event) {
    switch (event.getType()) {
    case 0:
      final Object source = event.getSource();
      // Antialiasing is forced on only while an active drag source is dragging. The previous
      // setting is restored after the update.
      final boolean hasDragFlag = (source instanceof DragSource)
          && ((DragSource) source).isActive()
          && ((DragSource) source).isDragging();
      final boolean bFlag = canvas.getRenderHints().isAntialias();
      if (hasDragFlag) {
        canvas.getRenderHints().setAntialias(true);
      }
      updateSnap();
      if (hasDragFlag) {
        canvas.getRenderHints().setAntialias(bFlag);
      }
      return;
    case 3:
    case 4:
      resetCache();
      return;
    default:
      return;
    }
  }
  public void resetCache() {
    cachedBounds = null;
  }
  public void repaintCanvas() {
    canvas.updateView();
  }
  public void updateSnap() {
    if (suspended) {
      canvas.updateView();
      // Resetting here makes the first update after resuming repaint the full view again.
      resetCache();
      return;
    }
    Rectangle2D.Double bbox;
    if (cachedBounds == null) {
      // no previous bounds yet: remember the current ones and repaint everything
      computeSnapBounds();
      canvas.updateView();
      return;
    }
    bbox = computeSnapBounds();
    if ((bbox.width > 0) && (bbox.height > 0)) {
      canvas.repaintRegion(bbox.x, bbox.y, bbox.width, bbox.height);
    }
  }
  public boolean isSuspended() {
    return this.suspended;
  }
  public void setSuspended(final boolean flag) {
    this.suspended = flag;
    resetCache();
  }
  private Rectangle2D.Double computeSnapBounds() {
    int size;
    // The visible area in canvas coordinates comes from mapping the component corners (0,0) and
    // (width,height).
    double leftX = canvas.toCanvasX(0);
    double top = canvas.toCanvasY(0);
    double dx = canvas.toCanvasX(canvas.getWidth()) - leftX;
    double dy = canvas.toCanvasY(canvas.getHeight()) - top;
    final Rectangle2D.Double outer = new Rectangle2D.Double(leftX, top, dx,
        dy);
    final Rectangle2D.Double clip = new Rectangle2D.Double();
    final Rectangle2D.Double thisBounds = new Rectangle2D.Double();
    // A width and height of -1 make the rectangle empty. Each item is measured into a freshly
    // reset clip, and only items that overlap the visible area join thisBounds.
    thisBounds.setRect(0, 0, -1, -1);
    Cursor it = shapes.cursor();
    while (it.ok()) {
      clip.setRect(0, 0, -1, -1);
      measureShape((Drawable) it.current(), clip);
      if (outer.intersects(clip))
        RectUtil.union(thisBounds, clip, thisBounds);

      it.next();
    }

    int i = 0;
    size = snapLines.size();
    for (i = 0; i < size; i++) {
      final SnapLine snapLine = (SnapLine) snapLines.get(i);
      clip.setRect(0, 0, -1, -1);
      measureSnapLine(snapLine, clip);
      if (outer.intersects(clip))
        RectUtil.union(thisBounds, clip, thisBounds);

    }

    i = 0;
    size = snapPoints.size();
    for (i = 0; i < size; i++) {
      final SnapPoint snapPoint = (SnapPoint) snapPoints.get(i);
      clip.setRect(0, 0, -1, -1);
      measurePoint(snapPoint, clip);
      if (outer.intersects(clip))
        RectUtil.union(thisBounds, clip, thisBounds);

    }

    // With no previous bounds, the whole visible area serves as the previous bounds, so the first
    // dirty region covers the view.
    if (cachedBounds == null) {
      cachedBounds = outer;
    }
    // dirty region: previous and current bounds, clipped to the visible area
    RectUtil.union(cachedBounds, thisBounds, clip);
    RectUtil.intersect(outer, clip, clip);
    // Adds a margin of 10 on each side. For example, a clip at (50,40) sized 30x20 becomes (40,30)
    // sized 50x40.
    if (clip.width >= 0 && clip.height >= 0) {
      clip.x -= 10;
      clip.y -= 10;
      clip.width += 20;
      clip.height += 20;
    }
    // The current bounds become the previous ones for the next call, so an indicator that moves
    // away still gets its old area repainted.
    cachedBounds = thisBounds;
    return clip;
  }
  protected void measureShape(final Drawable shape, final Rectangle2D rect) {
    // Unites the shape's bounds into the given rectangle. Subclasses can override these protected
    // measure methods.
    RectUtil.union(shape.getBounds(), rect, rect);
  }
  protected void measurePoint(final SnapPoint point, final Rectangle2D rect) {
    point.measure(rect);
  }
  protected void measureSnapLine(final SnapLine line, final Rectangle2D rect) {
    line.measure(rect);
  }
}
