/*
 * Handles drag-and-drop onto an editor canvas: it previews the dragged item while the drag is in
 * progress and hands the final position to the drag controller on drop. dragEnter records the
 * entry point in model coordinates in lastPoint. When snapping or connecting, it copies the item
 * into the drag handler's graph as a preview node and stores that node's position in offset.
 * dragOver moves the preview by the pointer's offset from lastPoint and refreshes the route and
 * snap display. drop and dragExit both detach the handlers through cleanupDrag. drop then places
 * the item at offset plus the same delta.
 */
package app.graph.edit;

import app.geom.Connector;
import app.reflect.Atom;
import app.shape.SnapIndicator;
import java.awt.Point;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;

class GraphDropTargetListener implements DropTargetListener {
    private final DragController controller;
    private final EditorCanvas view;
    private ItemView draggedNode;
    private SnapHandler dragHandlers;
    private DragHandler dragHandler;
    private boolean handled;
    private Point2D.Double lastPoint;
    private Point2D.Double offset;
    private RouteSettings routeSettings;
    private final DropHelper dropHelper;
    
    public GraphDropTargetListener(DragController controller, EditorCanvas view) {
        this.controller = controller;
        this.view = view;
        lastPoint = new Point2D.Double();
        // Groups the drag handler, the route settings and the drag source's shape so that a single
        // updateSnap call refreshes all three.
        dragHandlers = new SnapHandler(view);
        dragHandler = new DragHandler(this);
        dropHelper = controller.getDropHelper();
        routeSettings = dropHelper.createSettings();
        dragHandlers.addShape(dragHandler);
        dragHandlers.addShape(routeSettings);
        dragHandlers.addShape(controller.dragSource().createShape());
        offset = new Point2D.Double();
    }
    
    public void dragEnter(DropTargetDragEvent event) {
        ItemView finder;
        Point verify;
        GraphModel graph;
        Atom node;
        ArrayList list;
        
        // Cleared on every entry; it is set again only when dragging is enabled, and drop later
        // reads it to decide which point to remember.
        handled = false;
        finder = (ItemView)controller.targetFinder().findItem(event);
        // When no item is found for the event, the enter is ignored and no preview or handler is
        // set up.
        if (finder != null) {
            checkDragEvent(event);
            verify = event.getLocation();
            lastPoint.x = view.toModelX(verify.x);
            lastPoint.y = view.toModelY(verify.y);
            if (controller.snapping || controller.connecting) {
                // Preview the dropped item as a copy inside the drag handler's own graph
                graph = dragHandler.graph;
                graph.clear();
                finder = finder.copy();
                finder.setPosition(lastPoint.x, lastPoint.y);
                node = graph.createNode(finder);
                draggedNode = graph.itemFor(node);
                // offset records where the preview node actually sits. Later positions are offset
                // plus the pointer's move since entry: with entry and offset at (100,50), a
                // pointer at (130,70) puts the preview at (130,70).
                offset.x = draggedNode.getX();
                offset.y = draggedNode.getY();
            } else {
                offset.x = lastPoint.x;
                offset.y = lastPoint.y;
            }
            if (controller.snapping) 
                view.attachHandler(dragHandler);
            if (controller.isDragEnabled()) {
                handled = DragController.shouldHandle(view);
                if (isSnapEnabled()) {
                    dropHelper.apply(view, lastPoint.x, lastPoint.y, routeSettings);
                    // Detaching before attaching keeps routeSettings attached only once if the
                    // pointer re-enters.
                    view.detachHandler(routeSettings);
                    view.attachHandler(routeSettings);
                }
            }
            if (controller.connecting) {
                list = new ArrayList(1);
                // Relies on draggedNode, which the snapping-or-connecting branch above has just
                // set.
                list.add(draggedNode.getNode());
                controller.dragSource().attach(view);
                controller.dragSource().addEdge(new Connector(lastPoint.x, lastPoint.y), list, 
                    Collections.EMPTY_LIST, Collections.EMPTY_SET, 
                    SnapIndicator.of(new Rectangle2D.Double(draggedNode.getMinX(), draggedNode.getMinY(), 
                                    draggedNode.getWidth(), draggedNode.getHeight())));
                dragHandlers.updateSnap();
            }
        }
    }
    
    private void checkDragEvent(DropTargetDragEvent event) {
        if (!controller.targetFinder().acceptsDrag(event)) {
            event.rejectDrag();
        }
    }
    
    public void drop(DropTargetDropEvent event) {
        Point verify;
        double x;
        double y;
        double targetX;
        double targetY;
        ItemView finder;
        Connector connector;
        
        verify = event.getLocation();
        x = view.toModelX(verify.x);
        y = view.toModelY(verify.y);
        // When connecting, the drop point is snapped to the grid the same way dragOver snaps it,
        // so the final position matches the last preview.
        connector = controller.connecting ? controller.dragSource().snapToGrid(new Connector(x, y)) : 
                        new Connector(x, y);
        // Handlers are removed before the accept check, so the preview is cleared even when the
        // drop is rejected.
        cleanupDrag();
        if (!controller.targetFinder().acceptsDrop(event)) {
            event.rejectDrop();
            return;
        }
        try {
            event.acceptDrop(event.getDropAction());
            finder = (ItemView)controller.targetFinder().findItem(event);
            if (finder == null) {
                event.dropComplete(false);
            } else {
                if (controller.snapping || controller.connecting) {
                    // Applies the pointer's move since dragEnter to the preview's starting
                    // position, the same formula that dragOver uses.
                    targetX = offset.x + connector.x - lastPoint.x;
                    targetY = offset.y + connector.y - lastPoint.y;
                } else {
                    targetX = x;
                    targetY = y;
                }
                // The raw drop point is remembered only when dragEnter found that the view should
                // handle the drag; otherwise null is stored.
                DragController.rememberTarget(view, handled ? new Connector(x, y) : null);
                if (controller.dropItem(view, finder, targetX, targetY)) {
                    event.dropComplete(true);
                    controller.finishDrop(view);
                } else 
                    event.dropComplete(false);
            }
        } catch (RuntimeException rte) {
            // Reports failure to the drag-and-drop system before rethrowing, so the drop is always
            // completed.
            event.dropComplete(false);
            throw rte;
        }
    }
    
    private void cleanupDrag() {
        view.detachHandler(routeSettings);
        view.detachHandler(dragHandler);
        view.getSurface().commit();
        if (controller.connecting) {
            controller.dragSource().reset();
            dragHandlers.updateSnap();
        }
    }
    
    public void dragExit(DropTargetEvent event) {
        cleanupDrag();
    }
    
    public void dropActionChanged(DropTargetDragEvent event) {
        checkDragEvent(event);
    }
    
    public void dragOver(DropTargetDragEvent event) {
        boolean layer;
        ItemView renderer;
        boolean traceInternal;
        Point verify;
        double x;
        double y;
        Connector connector;
        
        renderer = draggedNode;
        // The preview is moved only in snapping mode and only after dragEnter created a preview
        // node.
        layer = controller.snapping && renderer != null;
        traceInternal = isSnapEnabled();
        if (layer || traceInternal) {
            verify = event.getLocation();
            x = view.toModelX(verify.x);
            y = view.toModelY(verify.y);
            if (layer) {
                connector = controller.connecting ? 
                    controller.dragSource().snapToGrid(new Connector(x, y)) : 
                    new Connector(x, y);
                // When the drag is not handled, route feedback uses the snapped point instead of
                // the raw pointer position.
                if (!handled) {
                    x = connector.x;
                    y = connector.y;
                }
                renderer.setPosition(offset.x + connector.x - lastPoint.x, offset.y + connector.y - lastPoint.y);
            }
            if (traceInternal) 
                dropHelper.apply(view, x, y, routeSettings);
            dragHandlers.updateSnap();
        }
        // Runs on every dragOver, even when nothing is redrawn, so a change in acceptance is
        // reported at once.
        checkDragEvent(event);
    }
    
    private boolean isSnapEnabled() {
        return dropHelper.isEnabled();
    }
}
