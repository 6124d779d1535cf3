package app.graph.edit;

/**
 * Takes named values of an element.
 */
public interface AttributeWriter {
   /**
    * The value is a plain object, stored under the given name as the receiver sees fit.
    */
   void setAttribute(String name, Object value);
}
