/*
 * Shared base for image exporters. It fixes output mode, turns selection support off and adds the
 * selection-painting option. Subclasses supply a GraphWriter through createGraphWriter, which
 * becomes the lazily created handler. Their performIo calls applySelectionPainting and then
 * applyTiling on that handler.
 */
package app.graphio.formats;

import app.graph.edit.EventWrapper;
import app.graphml.GraphHandler;
import app.graphml.GraphWriter;
import app.graphml.TilingGraphHandler;
import app.option.OptionSet;

public abstract class ImageExportBase extends FormatBase {
	/**
	 * This option determines whether selection is painted
	 */
	protected static final String SELECTION_PAINTING_KEY = "SELECTION_PAINTING";

	protected ImageExportBase(String id, String name, String description) {
		super(id, name, description);
		setMode(MODE_OUTPUT);
		setSupportsSelection(false);
	}

	protected ImageExportBase(String id) {
		super(id);
		setMode(MODE_OUTPUT);
		setSupportsSelection(false);
	}

	protected void addSelectionOptions(OptionSet options) {
		options.addItem(SELECTION_PAINTING_KEY, false);
	}

	protected void applyGraphicsSettings(EventWrapper write, EventWrapper view) {
		write.setSelectionEnabled(false);
		super.applyGraphicsSettings(write, view);
	}

	protected void applySelectionPainting() {
		OptionSet options = getOptionSet();
		// The cast expects the handler to still be the writer from createGraphWriter, not a tiling
		// wrapper.
		GraphWriter rw = (GraphWriter) getGraphHandler();
		
		rw.setSelectionPainting(options.getBoolean(SELECTION_PAINTING_KEY));
	}

	protected void applyTiling() {
		OptionSet options = getOptionSet();
		if (options.getBoolean(TILING_ACTIVE_KEY)) {
			// The wrapper takes the current handler and replaces it, so it stays installed until a
			// subclass calls setGraphHandler with the plain writer again.
			TilingGraphHandler tiling = new TilingGraphHandler(getGraphHandler());
			tiling.setColumns(options.getInt(TILE_COLUMN_COUNT_KEY));
			tiling.setRows(options.getInt(TILE_ROW_COUNT_KEY));
			tiling.setHtmlTable(options.getBoolean(GENERATE_HTML_TABLE_KEY));
			setGraphHandler(tiling);
		}
	}

	/**
	 * The handler is always the GraphWriter from createGraphWriter, which is what
	 * applySelectionPainting casts to.
	 */
	protected GraphHandler createGraphHandler() {
		return createGraphWriter();
	}

	protected abstract GraphWriter createGraphWriter();
}
