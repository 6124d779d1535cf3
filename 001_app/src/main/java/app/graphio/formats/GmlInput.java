/*
 * Input format with ID "GMLInput" that reads through a ColorUtils handler, which getGraphHandler
 * creates on first use.
 */
package app.graphio.formats;

import app.graphml.ColorUtils;
import app.graphml.GraphHandler;

public class GmlInput extends FormatBase {
	public GmlInput() {
		super("GMLInput");
		setMode(MODE_INPUT);
	}

	protected GraphHandler createGraphHandler() {
		return new ColorUtils();
	}
}
