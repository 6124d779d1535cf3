/*
 * Output format with ID "YGFOutput" that writes through a YgfGraphHandler, with selection support
 * switched off.
 */
package app.graphio.formats;

import app.graphml.GraphHandler;
import app.graphml.YgfGraphHandler;

public class YgfOutput extends FormatBase {
	public YgfOutput() {
		super("YGFOutput");
		setMode(MODE_OUTPUT);
		setSupportsSelection(false);
	}

	protected GraphHandler createGraphHandler() {
		return new YgfGraphHandler();
	}
}
