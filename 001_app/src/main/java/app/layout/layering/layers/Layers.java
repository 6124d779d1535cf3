package app.layout.layering.layers;

import app.reflect.NodeList;

/**
 * The layers of a layout graph, top down, each a list of nodes.
 */
public class Layers {
   private final java.util.List layers = new java.util.ArrayList();

   /** Puts a node into a layer, making the layers up to it. */
   public void add(int layer, app.reflect.Node node) {
      // Fills gaps with empty layers: adding to layer 3 of an empty list makes layers 0 to 3.
      while (this.layers.size() <= layer) {
         this.layers.add(new NodeList());
      }
      this.getLayer(layer).add(node);
   }

   public NodeList getLayer(int layer) {
      return (NodeList)this.layers.get(layer);
   }

   public int size() {
      return this.layers.size();
   }
}
