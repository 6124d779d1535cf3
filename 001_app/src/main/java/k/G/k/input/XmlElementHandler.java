package k.G.k.input;

/**
 * Reads one kind of GraphML element.
 */
public interface XmlElementHandler {
   /**
    * Callers read the results from the context's parameters after this returns.
    */
   void handleElement(ParseContext context) throws ParseException;
}
