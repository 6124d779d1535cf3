package app.graphml.io;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads an element from the XML stream: its attributes become its properties, and each child
 * element goes to the handler registered for its name, which hands its result back through
 * readValue when the child ends.
 */
public class ElementHandler implements XmlSink {
   protected Map properties = new HashMap();
   private final Map handlers = new HashMap();
   private ElementHandler active;
   /**
    * Counts the elements open inside the active child, so that the child's own end can be told
    * apart from nested ends.
    */
   private int depth;
   /**
    * Counts the open elements that have no handler. While it is above zero, attributes are dropped
    * and no child handler starts, so an unknown element's whole subtree is skipped.
    */
   private int ignored;

   public void addHandler(String name, ElementHandler handler) {
      this.handlers.put(name, handler);
   }

   public void startElement(String name) {
      if (this.active != null) {
         this.depth++;
         this.active.startElement(name);
      } else if (this.handlers.containsKey(name) && this.ignored == 0) {
         this.active = (ElementHandler)this.handlers.get(name);
         // Handlers are reused for every element of their name, so the properties of the previous
         // element are cleared first.
         this.active.reset();
         this.depth = 0;
      } else {
         this.ignored++;
      }
   }

   public void endElement(String name) {
      // The child never receives its own end event. With no child active and nothing ignored, an
      // end does nothing.
      if (this.active == null) {
         if (this.ignored > 0) {
            this.ignored--;
         }
      } else if (this.depth > 0) {
         this.depth--;
         this.active.endElement(name);
      } else {
         // Depth zero means this end closes the active child: it finishes first, then this handler
         // reads its result.
         ElementHandler done = this.active;
         this.active = null;
         done.finish();
         this.readValue(done);
      }
   }

   public void writeAttribute(String name, String value) {
      if (this.active != null) {
         this.active.writeAttribute(name, value);
      } else if (this.ignored == 0) {
         // These are the attributes of this handler's own element.
         this.setValue(name, value);
      }
   }

   public void writeNumberAttribute(String name, Number number) {
      if (this.active != null) {
         this.active.writeNumberAttribute(name, number);
      } else if (this.ignored == 0) {
         this.setValue(name, number);
      }
   }

   /** Forgets the properties of the last element read. */
   public void reset() {
      this.properties.clear();
   }

   /** Called when the element ends. */
   public void finish() {
   }

   /** Called with the handler of a child element when that ends. */
   public void readValue(ElementHandler handler) {
   }

   public void setValue(String key, Object value) {
      this.properties.put(key, value);
   }

   /** The property as text; the empty text when it is not set. */
   public String getString(String key) {
      Object value = this.properties.get(key);
      // Missing ids therefore read as "".
      return value == null ? "" : String.valueOf(value);
   }

   public boolean getBoolean(String key) {
      // Anything but "true" in any case, including a missing key, is false.
      return Boolean.parseBoolean(this.getString(key));
   }

   public int getInt(String key) {
      Object value = this.properties.get(key);
      // Numbers are truncated, and text is parsed as a double and then cast, e.g. "2.9" gives 2.
      // Missing gives 0; non-numeric text throws NumberFormatException.
      return value instanceof Number ? ((Number)value).intValue() : value == null ? 0 : (int)Double.parseDouble(value.toString());
   }

   public double getDouble(String key) {
      return this.getDoubleOrDefault(key, 0);
   }

   public double getDoubleOrDefault(String key, double fallback) {
      Object value = this.properties.get(key);
      // The fallback applies only to a missing key; empty or non-numeric text throws
      // NumberFormatException.
      return value instanceof Number ? ((Number)value).doubleValue() : value == null ? fallback : Double.parseDouble(value.toString());
   }
}
