/*
 * Input format "TGF_INPUT" that reads through a TgfGraphHandler. It has two boolean options, both
 * off by default, that make the handler skip node labels or edge labels. applyOptions copies both
 * options onto the handler, and getGraphHandler creates the handler first if needed.
 */
package app.graphio.formats;

import app.graphml.GraphHandler;
import app.graphml.TgfGraphHandler;
import app.option.OptionSet;

public class TgfInput extends FormatBase {
	static final String FORMAT_ID_KEY = "TGF_INPUT";

	/*
	 * This option determines whether node labels are ignored
	 */
	static final String IGNORE_NODE_LABELS_KEY = "IGNORE_NODE_LABELS";

	/*
	 * This option determines whether edge labels are ignored
	 */
	static final String IGNORE_EDGE_LABELS_KEY = "IGNORE_EDGE_LABELS";

	public TgfInput() {
		super(FORMAT_ID_KEY);
		setMode(MODE_INPUT);
	}

	protected OptionSet createOptions() {
		// The option set is named by getName(), not by FORMAT_ID_KEY.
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
