/*
 * Forwards each element, attribute and comment to a wrapped GraphML writer, so the text builds up
 * in that target, and toString reads it back from there.
 */
package k.G.k.J;

import k.G.k.output.GraphmlWriter;

/**
 * Hands what is written on to another GraphML writer.
 */
final class DelegatingWriter extends GraphmlWriter {
   private final GraphmlWriter target;

   DelegatingWriter(GraphmlWriter target) {
      this.target = target;
   }

   /**
    * Returns this wrapper rather than the target's result, so chained calls keep passing through
    * it.
    */
   public GraphmlWriter startElement(String name, String namespace) {
      this.target.startElement(name, namespace);
      return this;
   }

   /**
    * The inherited number overloads call this method, so they reach the target too.
    */
   public GraphmlWriter attribute(String name, String value) {
      this.target.attribute(name, value);
      return this;
   }

   public GraphmlWriter endElement() {
      this.target.endElement();
      return this;
   }

   public void writeComment(String text) {
      this.target.writeComment(text);
   }

   public String toString() {
      return this.target.toString();
   }
}
