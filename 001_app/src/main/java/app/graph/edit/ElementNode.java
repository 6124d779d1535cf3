/*
 * A one-shot step that hands its node to its result builder on the first call to isExhausted, then
 * reports itself finished.
 */
package app.graph.edit;

import app.reflect.Node;

/**
 * Walks one node of a result.
 */
final class ElementNode implements Advanceable {
   private final ResultBuilder builder;
   private final Node node;

   ElementNode(ResultBuilder builder, Node node) {
      this.builder = builder;
      this.node = node;
   }

   /**
    * Returns true on every call, so a loop that drops finished steps runs it once; each further
    * call would process the node again.
    */
   public boolean isExhausted() {
      this.builder.process(this.node);
      return true;
   }
}
