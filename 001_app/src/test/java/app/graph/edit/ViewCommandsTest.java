/*
 * Tests that actions and controls change the view or the graph as expected, and that an action's
 * enabled state follows what it needs: a selection for cut, a redo entry for redo, a clipboard for
 * paste. Buttons are driven with doClick and actions with actionPerformed, and view point, zoom,
 * node counts and selection are read back right after each step. A separate check shows a refresh
 * requested while a source is busy is held back until the source stops being busy.
 */
package app.graph.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JSlider;

import app.reflect.Node;
import graph.base.Edit;
import org.junit.jupiter.api.Test;

class ViewCommandsTest {
   @Test
   void zoomScrollCutAndRedoActOnTheViewAndItsGraph() {
      GraphModel graph = new GraphModel();
      Node a = graph.createNode();
      Node b = graph.createNode();
      graph.createEdge(a, b);
      GraphView view = new GraphView(graph);
      Overlay overlay = new Overlay(view);

      ((JButton)overlay.getComponent(1)).doClick();
      // The overlay's button at index 1 moves the view point's x to 10 at zoom 1.
      assertEquals(10.0, view.getViewPoint().getX());
      // Doubling the starting zoom of 1 gives 2.0.
      new DoubleZoomAction(overlay.zoomAxis, "zoom in").actionPerformed(null);
      assertEquals(2.0, view.getZoom());
      ((JButton)overlay.getComponent(0)).doClick();
      assertEquals(-5.0, view.getViewPoint().getY());
      new ZoomOutAction(overlay.zoomAxis, "zoom out").actionPerformed(null);
      ((JSlider)overlay.getComponent(4)).setValue(100);
      // The slider gives zoom 10 right after a zoom-out, so it sets an absolute zoom rather than a
      // step; the tolerance covers rounding from that conversion.
      assertEquals(10.0, view.getZoom(), 1e-9);

      SelectionController clipboard = new SelectionController(graph);
      CutAction cut = new CutAction(clipboard);
      // Cut stays disabled until a node is selected and is disabled again once the cut node has
      // left the graph for the clipboard graph.
      assertFalse(cut.isEnabled());
      graph.setSelected(a, true);
      assertTrue(cut.isEnabled());
      cut.actionPerformed(null);
      assertFalse(graph.contains(a));
      assertEquals(1, clipboard.getClipboard().nodeCount());
      assertFalse(cut.isEnabled());

      GraphUndoManager undo = new GraphUndoManager();
      Node c = graph.createNode();
      // The edit undoes by removing c and redoes by reinserting it, so after undo and then redo c
      // must be back and nothing is left to redo.
      undo.addEdit(new Edit() {
         public void undo() {
            graph.removeNode(c);
         }

         public void redo() {
            graph.reInsertNode(c);
         }

         public void execute() {
         }
      });
      undo.undo();
      assertTrue(undo.getRedoAction().isEnabled());
      undo.getRedoAction().actionPerformed(null);
      assertTrue(graph.contains(c));
      assertFalse(undo.getRedoAction().isEnabled());

      Tool tool = new Tool(new EventWrapper(graph));
      tool.getActions().put("SELECT", new ModeAction(tool, "select"));
      graph.setSelected(c, true);
      // The event's action command "SELECT" names the ModeAction stored under that key, and c is
      // still selected afterwards.
      new ToolAction(tool, "run").actionPerformed(new ActionEvent(view, ActionEvent.ACTION_PERFORMED, "SELECT"));
      assertTrue(graph.isSelected(c));
   }

   @Test
   void zoomBoxAutoscrollAndDeferredRefreshFollowTheirSources() {
      GraphModel graph = new GraphModel();
      int[] updates = new int[1];
      GraphView view = new GraphView(graph) {
         public void updateView() {
            updates[0]++;
         }
      };
      ZoomControl zoom = new ZoomControl(view);
      zoom.getComboBox().setSelectedItem("250%");
      assertEquals(2.5, view.getZoom(), 1e-9);
      // "250%" gives 2.5, and the entry at index 1 gives 1.0.
      zoom.getComboBox().setSelectedIndex(1);
      assertEquals(1.0, view.getZoom(), 1e-9);

      view.setSize(200, 200);
      AutoscrollController autoscroll = new AutoscrollController();
      autoscroll.activate(view);
      // A point 5 pixels from the left border of the 200 by 200 view scrolls the view point's x to
      // -15.
      autoscroll.getAutoscroll().autoscroll(new java.awt.Point(5, 100));
      assertEquals(-15.0, view.getViewPoint().getX());

      StateSource layout = new StateSource();
      layout.setBusy(true);
      EditController controller = new EditController(layout, view);
      int before = updates[0];
      // While the source is busy the request does not reach updateView; clearing busy then
      // triggers exactly one update.
      controller.requestRefresh();
      assertEquals(before, updates[0]);
      layout.setBusy(false);
      assertEquals(before + 1, updates[0]);
   }

   @Test
   void pastePutsTheClipboardIntoTheNearestGroupAndSelectsIt() {
      GraphModel graph = new GraphModel();
      Node group = graph.createNode();
      graph.getRealizer(group).setBounds(100, 100, 50, 50);
      app.tree.NodeQuery hierarchy = new app.tree.NodeQuery(graph);
      // The group box spans x and y 100 to 150 and is the only group the paste can target.
      hierarchy.markGroup(group);
      GraphEditor editor = new GraphEditor();
      editor.attachGraph(graph);
      PasteAction paste = new PasteAction(editor);
      assertFalse(paste.isEnabled());

      GraphModel clipboard = new GraphModel();
      Node a = clipboard.createNode();
      Node b = clipboard.createNode();
      clipboard.getRealizer(b).setBounds(40, 0, 30, 30);
      clipboard.createEdge(a, b);
      editor.setClipboard(clipboard);
      assertTrue(paste.isEnabled());

      editor.setPasteTargetGroupPolicy((byte)2);
      paste.putValue("PASTE_LOCATION", new app.geom.Connector(0, 0));
      // The two clipboard nodes join the group node, giving three; the selected pasted node gets
      // the group as parent, and PASTE_LOCATION is moved on to x 20.
      paste.actionPerformed(null);
      assertEquals(3, graph.nodeCount());
      app.reflect.Node pasted = graph.selectedNodes().next();
      assertEquals(group, hierarchy.getParentNode(pasted));
      assertEquals(5.0, graph.viewFor(pasted).getX());
      assertEquals(20.0, ((app.geom.Connector)paste.getValue("PASTE_LOCATION")).x);
   }
}
