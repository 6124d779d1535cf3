package app.graph.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
      graph.createNode();
      graph.createNode();
      assertEquals(0, told.size());
      graph.endEdit();
      assertEquals(List.of(graph), told);

      List<SelectionEvent> settled = new ArrayList<>();
      new SelectionOwner(graph, 10, 1) {
         protected void selectionSettled(SelectionEvent event) {
            settled.add(event);
         }
      };
      Node node = graph.createNode();
      graph.setSelected(node, true);
      graph.setSelected(node, false);
      Thread.sleep(300);
      javax.swing.SwingUtilities.invokeAndWait(() -> {
      });
      assertEquals(1, settled.size());
   }
}
