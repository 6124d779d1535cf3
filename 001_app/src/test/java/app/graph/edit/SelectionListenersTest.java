/*
 * Checks that a deferred selection listener hears once per closed batch and once per change
 * outside one, and that a selection owner reports a select-then-deselect only once the selection
 * rests.
 */
package app.graph.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import app.reflect.Node;
import org.junit.jupiter.api.Test;

class SelectionListenersTest {
   @Test
   void selectionIsToldOnceABatchEndsAndOnceItRested() throws Exception {
      GraphModel graph = new GraphModel();
      List<GraphModel> told = new ArrayList<>();
      graph.addGraphListener(new DeferredSelectionListener() {
         protected void notifySelection(GraphModel source) {
            told.add(source);
         }
      });
      graph.beginEdit();
      Node a = graph.createNode();
      Node b = graph.createNode();
      // Nothing is told while beginEdit holds the batch open.
      assertEquals(0, told.size());
      graph.endEdit();
      assertEquals(List.of(graph), told);
      app.reflect.Edge edge = graph.createEdge(a, b);
      graph.removeEdge(edge);
      graph.reInsertEdge(edge);
      // Three single changes outside a batch add one each: 1 + 3 = 4.
      assertEquals(4, told.size());

      List<SelectionEvent> settled = new ArrayList<>();
      java.util.concurrent.CountDownLatch rested = new java.util.concurrent.CountDownLatch(1);
      new SelectionOwner(graph, 100, 1) {
         protected void selectionSettled(SelectionEvent event) {
            settled.add(event);
            rested.countDown();
         }
      };
      Node node = graph.createNode();
      graph.setSelected(node, true);
      graph.setSelected(node, false);
      assertTrue(rested.await(10, java.util.concurrent.TimeUnit.SECONDS));
      // Waiting on an empty Swing task lets any settle call already queued on the event thread run
      // first, so a second call would show in the count.
      javax.swing.SwingUtilities.invokeAndWait(() -> {
      });
      assertEquals(1, settled.size());
   }
}
