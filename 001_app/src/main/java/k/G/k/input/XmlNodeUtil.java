package k.G.k.input;

import org.w3c.dom.Node;

public final class XmlNodeUtil {
   private XmlNodeUtil() {
   }

   /** The first child element of a local name in a namespace, or null. */
   public static Node findChild(Node parent, String localName, String namespace) {
      // parent must not be null.
      for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
         // Local name and namespace must both match; a child with no namespace never matches.
         if (child.getNodeType() == Node.ELEMENT_NODE && localName.equals(child.getLocalName()) && namespace.equals(child.getNamespaceURI())) {
            return child;
         }
      }
      return null;
   }
}
