/*
 * Input format with ID "ZipGraphMLInput" that reads through a ZipGraphMlHandler, which is created
 * on first use.
 */
package app.graphio.formats;

import app.graphml.GraphHandler;
import app.graphml.ZipGraphMlHandler;

public class ZipGraphMlInput extends FormatBase {
	public ZipGraphMlInput() {
		super("ZipGraphMLInput");
		setMode(MODE_INPUT);
	}

	protected GraphHandler createGraphHandler() {
		return new ZipGraphMlHandler();
	}
}
