/*
 * Output format with ID "XGMLOutput" that writes through an XgmlGraphHandler, with selection
 * support switched off.
 */
package app.graphio.formats;

import app.graphml.GraphHandler;
import app.graphml.XgmlGraphHandler;

public class XgmlOutput extends FormatBase {
	public XgmlOutput() {
		super("XGMLOutput");
		setMode(MODE_OUTPUT);
		setSupportsSelection(false);
	}

	protected GraphHandler createGraphHandler() {
		return new XgmlGraphHandler();
	}
}
