/*
 * Writes XML to a Writer element by element. A stack holds the names of the open elements, and a
 * flag records whether the last start tag is still unclosed. Attributes are appended to that
 * unclosed tag, and an element that ends with no content collapses to "/>".
 */
package app.graphml.io;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Writes XML elements and attributes to a character stream.
 */
public class XmlStreamWriter {
   private final Writer out;
   private final Deque open = new ArrayDeque();
   /**
    * True from writeStartElement until a child starts or the element ends; attributes are only
    * valid while it is true.
    */
   private boolean startTagOpen;

   public XmlStreamWriter(Writer out) {
      this.out = out;
   }

   public void writeStartElement(String name) throws IOException {
      this.closeStartTag();
      this.out.write("<" + name);
      this.open.push(name);
      this.startTagOpen = true;
   }

   public void writeAttribute(String name, String value) throws IOException {
      // Only &, < and the double quote are escaped, with & first so that no entity is escaped
      // twice.
      this.out.write(" " + name + "=\"" + value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;") + "\"");
   }

   public void writeNumberAttribute(String name, Number number) throws IOException {
      this.writeAttribute(name, String.valueOf(number));
   }

   public void writeEndElement() throws IOException {
      // Pops the innermost open element; an end without a matching start finds the deque empty and
      // throws.
      String name = (String)this.open.pop();
      // An element with nothing inside collapses: start a, start b, end b, end a writes
      // <a><b/></a>.
      if (this.startTagOpen) {
         this.out.write("/>");
         this.startTagOpen = false;
      } else {
         this.out.write("</" + name + ">");
      }
      // Flushing after every end element pushes each finished element out to the stream.
      this.out.flush();
   }

   private void closeStartTag() throws IOException {
      if (this.startTagOpen) {
         this.out.write(">");
         this.startTagOpen = false;
      }
   }
}
