package app.layout.layering;

import app.layout.LayoutGraph;
import app.reflect.DataProvider;
import app.reflect.NodeList;
import app.reflect.NodeMap;

/**
 * Settles the layer of each node before the layers are filled. The layers the assigner wrote stand: the ids, ports and
 * port groups it is handed add no constraint here.
 */
class LayerSequencer {
   /**
    * Does nothing: the layers stay as written, and none of the arguments is read.
    */
   void sequence(Object context, LayoutGraph layout, NodeMap values, int count, NodeList sourceWires, NodeList targetWires,
                 DataProvider nodeIds, DataProvider edgeIds, DataProvider sourcePorts, DataProvider targetPorts,
                 DataProvider sourceGroups, DataProvider targetGroups) {
   }
}
