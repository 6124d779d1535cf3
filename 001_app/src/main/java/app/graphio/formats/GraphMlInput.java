/*
 * Input format "GraphMLInput" that reads through a GraphMlHandler. The public VALIDATION key is
 * declared here, but this class adds no option for it.
 */
package app.graphio.formats;

import app.graphml.GraphHandler;
import app.graphml.GraphMlHandler;

public class GraphMlInput extends FormatBase {

    public static final String VALIDATION_KEY = "VALIDATION";
    
    public GraphMlInput() {
        super("GraphMLInput");
        setMode(MODE_INPUT);
    }
    
    protected GraphHandler createGraphHandler() {
        return new GraphMlHandler();
    }

}
