package app.graphml.io;

/**
 * Takes an XML document as a stream of elements and their attributes.
 */
public interface XmlSink {
   void startElement(String name);

   void endElement(String name);

   /**
    * Attributes arrive after the start of the element they belong to.
    */
   void writeAttribute(String name, String value);

   void writeNumberAttribute(String name, Number number);
}
