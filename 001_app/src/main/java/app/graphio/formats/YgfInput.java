/*
 * Input format with ID "YGFInput" that reads through a YgfGraphHandler, which is created on first
 * use.
 */
package app.graphio.formats;

import app.graphml.GraphHandler;
import app.graphml.YgfGraphHandler;

public class YgfInput extends FormatBase {
	public YgfInput() {
		super("YGFInput");
		setMode(MODE_INPUT);
	}

	protected GraphHandler createGraphHandler() {
		return new YgfGraphHandler();
	}
}
