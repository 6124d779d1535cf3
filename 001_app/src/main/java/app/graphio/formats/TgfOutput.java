/*
 * Output format "TGF_OUTPUT" that writes through a TgfGraphHandler, with selection support
 * switched off. Two boolean options, both off by default, make the handler skip node labels or
 * edge labels. applyOptions copies them onto the handler, which getGraphHandler creates first if
 * needed.
 */
package app.graphio.formats;

import app.graphml.GraphHandler;
import app.graphml.TgfGraphHandler;
import app.option.OptionSet;

public class TgfOutput extends FormatBase {
	/*
	 * This option determines whether node labels are ignored
	 */
	static final String IGNORE_NODE_LABELS_KEY = "IGNORE_NODE_LABELS";

	/*
	 * This option determines whether edge labels are ignored
	 */
	static final String IGNORE_EDGE_LABELS_KEY = "IGNORE_EDGE_LABELS";

	public TgfOutput() {
		super("TGF_OUTPUT");
		setMode(MODE_OUTPUT);
		setSupportsSelection(false);
	}

	protected OptionSet createOptions() {
		// The option set is named by getName(), not by the format ID.
		OptionSet options = new OptionSet(getName());
		options.addItem(IGNORE_NODE_LABELS_KEY, false);
		options.addItem(IGNORE_EDGE_LABELS_KEY, false);
		return options;
	}

	protected void applyOptions() {
		OptionSet options = getOptionSet();
		// The cast holds because createGraphHandler returns a TgfGraphHandler and nothing in this
		// class replaces it.
		TgfGraphHandler tgf = (TgfGraphHandler) getGraphHandler();
		tgf.setIgnoreNodeLabels(options.getBoolean(IGNORE_NODE_LABELS_KEY));
		tgf.setIgnoreEdgeLabels(options.getBoolean(IGNORE_EDGE_LABELS_KEY));
	}

	protected GraphHandler createGraphHandler() {
		return new TgfGraphHandler();
	}
}
