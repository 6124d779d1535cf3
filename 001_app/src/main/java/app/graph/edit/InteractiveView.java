/*
 * Runs the edge-drawing gesture: a press on an accepted node records it and pins the feedback
 * source to that node's center, each drag moves the feedback target to the mouse and re-picks the
 * node under it, and a release creates an edge between the recorded source and the last picked
 * target when both exist. The feedback painter holds a small graph of two nodes and one edge,
 * built once and afterwards only moved. Release and onGraphChanged both clear the gesture state,
 * so each new edge needs a new press.
 */
package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import app.graph.geom.DoubleRectangle;
import app.reflect.GraphListener;
import app.reflect.Node;

/**
 * The mode that draws a new edge: pressing on a node starts it, dragging shows it from that node
 * to the mouse, with the node under the mouse as its target, and releasing there creates it.
 */
public class InteractiveView extends AbstractHandler {
   /**
    * When set, graph() returns this canvas's graph, so hit tests, view lookups and edge creation
    * all use it instead of the view's graph.
    */
   EventWrapper activeCanvas;
   private Node activeNode;
   private Target activeTarget;
   /**
    * Set by the first drag after an accepted press and cleared on release or graph change; package
    * code reads it through isFeedbackVisible.
    */
   private boolean feedbackVisible;
   private GraphListener graphListener;
   private final SelectionPainter feedback = new SelectionPainter(this);
   /**
    * The feedback endpoints live in the feedback painter's graph, not the edited one; only their
    * bounds change during a gesture.
    */
   private final Node feedbackSource = this.feedback.createNode();
   private final Node feedbackTarget = this.feedback.createNode();

   public InteractiveView() {
      // Joins the two feedback nodes once, so later bound changes move the drawn line without
      // creating more edges.
      this.feedback.createEdge(this.feedbackSource, this.feedbackTarget);
   }

   public GraphModel graph() {
      return this.activeCanvas != null ? this.activeCanvas.getGraph() : this.view.getGraph();
   }

   public SelectionPainter getFeedback() {
      return this.feedback;
   }

   public HitResult hitTest(double x, double y) {
      return HitResult.at(this.graph(), x, y);
   }

   /** Whether an edge may start at a node. */
   public boolean acceptSourceNode(Node node, double x, double y) {
      // Any hit node may start an edge; a press on empty space gives null and leaves the gesture
      // idle.
      return node != null;
   }

   public boolean usesTargetFeedback() {
      return true;
   }

   public void mousePressed(MouseEvent event) {
      double x = this.view.toWorldX(event.getX());
      double y = this.view.toWorldY(event.getY());
      Node node = this.hitTest(x, y).node();
      if (this.acceptSourceNode(node, x, y)) {
         this.activeNode = node;
         ItemView source = this.graph().viewFor(node);
         // Zero-size bounds at the source center: a 30x30 view at (10,20) puts the point at
         // (25,35).
         this.feedback.getRealizer(this.feedbackSource).setBounds(source.getX() + source.getWidth() / 2, source.getY() + source.getHeight() / 2, 0, 0);
      }
   }

   public void mouseDragged(MouseEvent event) {
      // A drag that did not begin with an accepted press does nothing.
      if (this.activeNode != null) {
         double x = this.view.toWorldX(event.getX());
         double y = this.view.toWorldY(event.getY());
         this.feedbackVisible = true;
         this.feedback.getRealizer(this.feedbackTarget).setBounds(x, y, 0, 0);
         Node target = this.hitTest(x, y).node();
         // The target is chosen again on every drag, so moving off a node onto empty space sets it
         // back to null.
         this.activeTarget = target == null ? null : new Target(target, this.graph().viewFor(target));
         this.view.updateView();
      }
   }

   public void mouseReleased(MouseEvent event) {
      // Both ends are required, so a release over empty space creates nothing.
      if (this.activeNode != null && this.activeTarget != null) {
         this.graph().createEdge(this.activeNode, this.activeTarget.node);
      }
      // This reset runs whether or not an edge was made, and the view repaints to hide the
      // feedback.
      this.activeNode = null;
      this.activeTarget = null;
      this.feedbackVisible = false;
      this.view.updateView();
   }

   public void paintTarget(Graphics2D g, Target target) {
      DoubleRectangle bounds = target.bounds();
      g.draw(new Rectangle2D.Double(bounds.x(), bounds.y(), bounds.width(), bounds.height()));
   }

   public void paintNode(Graphics2D g, ItemView view) {
      g.draw(this.nodeOutline(view));
   }

   public Shape nodeOutline(ItemView view) {
      return new Rectangle2D.Double(view.getX(), view.getY(), view.getWidth(), view.getHeight());
   }

   /** Called when the view gets another graph. */
   public void onGraphChanged() {
      // With no active node, a release after the graph switch cannot join nodes of the old graph.
      this.activeNode = null;
      this.activeTarget = null;
      this.feedbackVisible = false;
   }

   static boolean isFeedbackVisible(InteractiveView view) {
      return view.feedbackVisible;
   }

   static Node activeNode(InteractiveView view) {
      return view.activeNode;
   }

   static Target activeTarget(InteractiveView view) {
      return view.activeTarget;
   }

   static GraphListener graphListener(InteractiveView view) {
      return view.graphListener;
   }

   static void setGraphListener(InteractiveView view, GraphListener listener) {
      view.graphListener = listener;
   }

   /** The node an edge being drawn would end at. */
   static final class Target {
      final Node node;
      private final ItemView view;

      Target(Node node, ItemView view) {
         this.node = node;
         this.view = view;
      }

      DoubleRectangle bounds() {
         return new DoubleRectangle(this.view.getX(), this.view.getY(), this.view.getWidth(), this.view.getHeight());
      }
   }
}
