/*
 * Extends the graph handler so that, when finished, each style list collected under a key is
 * applied to the node recorded under the same key in nodeMap.
 */
package app.graphml.io;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.graph.edit.GraphModel;
import app.reflect.CellList;
import app.reflect.Node;
import app.tree.NodeQuery;

/**
 * Graph element handler that applies the collected styles to their
 * nodes when finished.
 */ 
public class StyledHandler extends GraphElementHandler {
    protected Map attributes;
    protected Map styles;

    public StyledHandler(GraphModel graph) {
        super(graph);

        this.attributes = new HashMap();
        this.styles = new HashMap();
    }

    public void finish() {
        NodeQuery mapper = NodeQuery.forGraph(graph);
        // Without a query for this graph, finish does nothing and the styles stay unapplied.
        if (mapper != null) {
            for (Iterator i = styles.entrySet().iterator(); i.hasNext(); ) {
                Map.Entry kv = (Map.Entry)i.next();
                Node node = (Node)nodeMap.get(kv.getKey());
                CellList cellList = (CellList)kv.getValue();
                // Entries whose style list is null are skipped; the node looked up is passed on as
                // is.
                if (cellList != null) {
                    mapper.apply(cellList, node);
                }
            }
        }
    }
}
