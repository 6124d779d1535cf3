/*
 * Output format with ID "GMLOutput" that writes through a ColorUtils handler, with selection
 * support switched off.
 */
package app.graphio.formats;

import app.graphml.ColorUtils;
import app.graphml.GraphHandler;

public class GmlOutput extends FormatBase {
	public GmlOutput() {
		super("GMLOutput");
		setMode(MODE_OUTPUT);
		setSupportsSelection(false);
	}

	protected GraphHandler createGraphHandler() {
		return new ColorUtils();
	}
}
