/*
 * Holds four optional node sets; union copies whichever of them are non-null into a new NodeSet
 * and returns an empty set when all four are null.
 */
package app.layout2;

import app.reflect.NodeSet;

class NodeGroups {
   NodeSet treeNodes = null;
   NodeSet leafNodes = null;
   NodeSet hiddenNodes = null;
   NodeSet extraNodes = null;

   public NodeSet union() {
      NodeSet all = new NodeSet();
      if (this.treeNodes != null) {
         all.addAll(this.treeNodes);
      }

      if (this.leafNodes != null) {
         all.addAll(this.leafNodes);
      }

      if (this.hiddenNodes != null) {
         all.addAll(this.hiddenNodes);
      }

      if (this.extraNodes != null) {
         all.addAll(this.extraNodes);
      }

      return all;
   }
}
