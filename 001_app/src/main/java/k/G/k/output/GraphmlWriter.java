/*
 * Builds XML text in a buffer: startElement leaves its start tag open for attributes, and the next
 * element, comment or endElement closes it. A stack of open name and namespace pairs gives
 * endElement its name and lets a child skip xmlns when it shares its parent's namespace.
 */
package k.G.k.output;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Writes GraphML elements, their attributes and comments as XML text.
 */
public class GraphmlWriter {
   private final StringBuilder out = new StringBuilder();
   private final Deque open = new ArrayDeque();
   private boolean startTagOpen;

   public GraphmlWriter startElement(String name, String namespace) {
      this.closeStartTag();
      this.out.append('<').append(name);
      // The outermost element always gets xmlns; a Fill inside a Geometry of the same namespace
      // gets none.
      if (this.open.isEmpty() || !namespace.equals(((String[])this.open.peek())[1])) {
         this.out.append(" xmlns=\"").append(namespace).append('"');
      }
      this.open.push(new String[] {name, namespace});
      this.startTagOpen = true;
      return this;
   }

   public GraphmlWriter attribute(String name, String value) {
      this.out.append(' ').append(name).append("=\"").append(value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;")).append('"');
      return this;
   }

   public GraphmlWriter attribute(String name, double value) {
      return this.attribute(name, String.valueOf(value));
   }

   public GraphmlWriter attribute(String name, long value) {
      return this.attribute(name, String.valueOf(value));
   }

   public GraphmlWriter endElement() {
      // Popping an empty stack throws, so every endElement needs an earlier startElement.
      String[] element = (String[])this.open.pop();
      // An element with nothing written since its start tag closes itself, as in <Fill
      // color="#FF0000"/>.
      if (this.startTagOpen) {
         this.out.append("/>");
         this.startTagOpen = false;
      } else {
         this.out.append("</").append(element[0]).append('>');
      }
      return this;
   }

   public void writeComment(String text) {
      this.closeStartTag();
      String body = text;
      // XML comments must not hold "--" or end in "-"; one pass turns "---" into "- --", hence the
      // loop.
      while (body.contains("--")) {
         body = body.replace("--", "- -");
      }
      if (body.endsWith("-")) {
         body = body + " ";
      }
      this.out.append("<!--").append(body).append("-->");
   }

   public String toString() {
      return this.out.toString();
   }

   private void closeStartTag() {
      if (this.startTagOpen) {
         this.out.append('>');
         this.startTagOpen = false;
      }
   }
}
