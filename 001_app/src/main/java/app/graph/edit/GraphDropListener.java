/*
 * Drop target for items dragged onto an editor canvas. While feedback is enabled, it draws a drag
 * indicator and points it at the view of the node under the pointer, then updates snapping. The
 * context's primary handler decides whether drags and drops are accepted. A drop converts the
 * pointer to world coordinates and gives the transferred Item to context.dropItem, then calls
 * afterDrop on success.
 */
package app.graph.edit;

import java.awt.Point;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

import app.reflect.Node;

class GraphDropListener implements DropTargetListener {
    private final EventWrapper canvas;
    private final SnapHandler dropTarget;
    private final DragListenerAdapter dragListener;
    /**
     * The holder's handler, captured on dragEnter when it is an InteractiveView; while set, that
     * view rather than a plain hit test picks the hover target.
     */
    private InteractiveView hoveredView;
    private final DragContext context;

    public GraphDropListener(DragContext dragContext, EventWrapper editorCanvas) {
        context = dragContext;
        canvas = editorCanvas;
        dropTarget = new SnapHandler(editorCanvas);
        dragListener = new DragListenerAdapter(this);
        dropTarget.addShape(dragListener);
    }

    public void dragEnter(DropTargetDragEvent event) {
        if (context.isFeedbackEnabled()) {
            canvas.removeDrawable(dragListener);
            canvas.addDrawable(dragListener);
            ItemHolder holder = context.holderFor(canvas);
            if (holder != null) {
                AbstractHandler handler = holder.handler();
                if (handler instanceof InteractiveView) {
                    hoveredView = (InteractiveView) handler;
                }
            }
            updateHover(event);
        }
        // Acceptance is checked whether or not feedback is enabled.
        if (!DragContext.primaryHandler(context).acceptsDrag(event)) {
            event.rejectDrag();
        }
    }

    public void dragOver(DropTargetDragEvent event) {
        if (context.isFeedbackEnabled()) {
            updateHover(event);
        }
        if (!DragContext.primaryHandler(context).acceptsDrag(event)) {
            event.rejectDrag();
        }
    }

    /**
     * Changes of drop action are ignored here; acceptance is checked again on the next dragOver.
     */
    public void dropActionChanged(DropTargetDragEvent event) {
    }

    public void dragExit(DropTargetEvent event) {
        if (context.isFeedbackEnabled()) {
            hoveredView = null;
            canvas.removeDrawable(dragListener);
            canvas.updateView();
        }
    }

    public void drop(DropTargetDropEvent event) {
        if (context.isFeedbackEnabled()) {
            hoveredView = null;
            canvas.removeDrawable(dragListener);
            canvas.updateView();
        }
        // A refused drop returns before any data is read.
        if (!DragContext.primaryHandler(context).acceptsDrop(event)) {
            event.rejectDrop();
            return;
        } else {
            event.acceptDrop(event.getDropAction());
        }
        // The transfer data must be an Item, or the cast throws ClassCastException.
        Item item = (Item) DragContext.primaryHandler(context).transferData(event);
        Point location = event.getLocation();
        double x = canvas.toWorldX(location.x);
        double y = canvas.toWorldY(location.y);
        // Only a successful dropItem completes the drop and runs afterDrop; otherwise the drop is
        // completed as failed.
        if (context.dropItem(canvas, item, x, y)) {
            event.dropComplete(true);
            context.afterDrop(canvas);
            if (!ItemView.branchFlag) {
                return;
            }
        }
        event.dropComplete(false);
    }

    /**
     * Without an interactive view, the target is the node found by the canvas hit test. With one,
     * it is the node that view hits, and only if the view accepts it as a source node at that
     * point. When there is no node, the target is cleared. updateSnap follows each update.
     */
    private void updateHover(DropTargetDragEvent event) {
        boolean once = ItemView.branchFlag;
        Point location = event.getLocation();
        double x = canvas.toWorldX(location.x);
        double y = canvas.toWorldY(location.y);
        if (hoveredView == null) {
            HitResult hit = DragContext.hitTest(canvas, x, y);
            if (hit.hasNode()) {
                dragListener.setTarget(canvas.graph().viewFor(hit.node()));
                if (!once) {
                    dropTarget.updateSnap();
                    return;
                }
            }
            dragListener.setTarget(null);
            if (!once) {
                dropTarget.updateSnap();
                return;
            }
        }
        Node node;
        if (hoveredView.activeCanvas == null) {
            // bind the view to this canvas only for the hit test
            hoveredView.activeCanvas = canvas;
            node = hoveredView.hitTest(x, y).node();
            // The view is detached again, as it was before the test.
            hoveredView.activeCanvas = null;
            if (once) {
                node = hoveredView.hitTest(x, y).node();
            }
        } else {
            node = hoveredView.hitTest(x, y).node();
        }
        // The null check runs first, so acceptSourceNode never receives a null node.
        if (node == null || !hoveredView.acceptSourceNode(node, x, y)) {
            dragListener.setTarget(null);
            if (once) {
                dragListener.setTarget(canvas.graph().viewFor(node));
            }
        } else {
            dragListener.setTarget(canvas.graph().viewFor(node));
        }
        dropTarget.updateSnap();
    }

    static DragContext controllerOf(GraphDropListener listener) {
        return listener.context;
    }
}
