package k.G.k.J;

import org.w3c.dom.Node;

/**
 * Visits the child elements of a GraphML element; false stops the visit.
 */
interface NodeChildVisitor {
   /**
    * Return true to go on to the next child element, false to stop.
    */
   boolean handleChild(Node node);
}
