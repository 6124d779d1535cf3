/*
 * Output format with ID "ZipGraphMLOutput" that writes through a ZipGraphMlHandler and leaves
 * selection support unchanged.
 */
package app.graphio.formats;

import app.graphml.GraphHandler;
import app.graphml.ZipGraphMlHandler;

public class ZipGraphMlOutput extends FormatBase {
	public ZipGraphMlOutput() {
		super("ZipGraphMLOutput");
		setMode(MODE_OUTPUT);
	}

	protected GraphHandler createGraphHandler() {
		return new ZipGraphMlHandler();
	}
}
