/*
 * Output format "GraphMLOutput" that writes through a GraphMlHandler. Unlike the GML, TGF, XGML
 * and YGF outputs, it leaves selection support as the base class sets it.
 */
package app.graphio.formats;

import app.graphml.GraphHandler;
import app.graphml.GraphMlHandler;

public class GraphMlOutput extends FormatBase {
	/**
	 * None of these public keys is used within this class.
	 */
	public static final String WRITE_DTD_KEY = "WRITE_DTD";

    public static final String WRITE_XML_SCHEMA_KEY = "WRITE_XML_SCHEMA";

    public static final String IGNORE_GRAPHICS_KEY = "IGNORE_GRAPHICS";

    public static final String WRITE_EMBEDDED_RESOURCES_KEY = "WRITE_EMBEDDED_RESOURCES";

    public GraphMlOutput() {
        super("GraphMLOutput");
        setMode(MODE_OUTPUT);
    }
    
   
    protected GraphHandler createGraphHandler() {
        return new GraphMlHandler();
    }

}
