package app.graphio.formats;

import app.graphml.GraphHandler;
import app.graphml.XgmlGraphHandler;
import app.graphml.io.XgmlSupport;

/**
 * Reads XGML through an XgmlGraphHandler; an XgmlSupport is built on every construction.
 */
public class XgmlInput extends FormatBase {
	public XgmlInput() {
		super("XGMLInput");
		setMode(MODE_INPUT);

		// created only for the side effects of its constructor
		new XgmlSupport();
	}

	protected GraphHandler createGraphHandler() {
		return new XgmlGraphHandler();
	}
}
