package k.G.k.input;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

/**
 * The element being read, in its graph context, and the parameters its handlers found.
 */
public class ParseContext {
   private final GraphContext context;
   private final Node current;
   private final List parameters = new ArrayList();

   public ParseContext(GraphContext context, Node current) {
      this.context = context;
      this.current = current;
   }

   public Node currentNode() {
      return this.current;
   }

   public GraphContext getContext() {
      return this.context;
   }

   public void addParameter(Object parameter) {
      this.parameters.add(parameter);
   }

   public List getParameters() {
      // The live list is returned, so what handlers added is seen directly.
      return this.parameters;
   }
}
