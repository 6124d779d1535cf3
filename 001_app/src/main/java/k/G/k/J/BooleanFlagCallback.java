package k.G.k.J;

import org.w3c.dom.Node;

/**
 * Notes that an element has a child element, and stops at the first.
 */
final class BooleanFlagCallback implements NodeChildVisitor {
   private final boolean[] found;

   BooleanFlagCallback(boolean[] found) {
      this.found = found;
   }

   public boolean handleChild(Node node) {
      // Sets the shared flag and returns false, so the visit stops at the first child element.
      this.found[0] = true;
      return false;
   }
}
