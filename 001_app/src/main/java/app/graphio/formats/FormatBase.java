package app.graphio.formats;

import java.awt.RenderingHints;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import app.graph.edit.EventWrapper;
import app.graph.edit.GraphModel;
import app.graphio.Options;
import app.graphml.GraphHandler;
import app.graphml.ViewSettings;
import app.log.Log;
import app.option.DependencyBuilder;
import app.option.DoubleOptionItem;
import app.option.ui.IntOptionItem;
import app.option.OptionSet;

/**
 * Base for every graph format: holds the I/O direction, the target URL, the view settings for
 * image exports and a lazily created graph handler.
 */
public abstract class FormatBase extends Options {
	/**
	 * The two values getMode can return; performIo does nothing for any other value.
	 */
	public static final byte MODE_OUTPUT = 0;
	public static final byte MODE_INPUT = 1;

	private byte mode = MODE_OUTPUT;

	private URL location;
	private GraphHandler graphHandler;

	/**
	 * addSizeOptions uses its current values as option defaults, and applySizeSettings writes the
	 * chosen options back into it.
	 */
	protected ViewSettings settings = new ViewSettings();

	/*
	 * The viewport for image export
	 */
	protected static final String VIEWPORT_KEY = "VIEWPORT";

	/*
	 * The size for image export
	 */
	protected static final String SIZE_KEY = "SIZE";

	/*
	 * The options for image size
	 */
	protected static final String USE_ORIGINAL_SIZE_KEY = "USE_ORIGINAL_SIZE";
	protected static final String USE_CUSTOM_WIDTH_KEY = "USE_CUSTOM_WIDTH";
	protected static final String USE_CUSTOM_HEIGHT_KEY = "USE_CUSTOM_HEIGHT";

	/*
	 * The width of the custom image size
	 */
	protected static final String CUSTOM_WIDTH_KEY = "CUSTOM_WIDTH";

	/*
	 * The height of the custom image size
	 */
	protected static final String CUSTOM_HEIGHT_KEY = "CUSTOM_HEIGHT";

	/*
	 * The margin for image export
	 */
	protected static final String MARGIN_KEY = "MARGIN";

	/*
	 * The scaling factor for image export
	 */
	protected static final String SCALING_FACTOR_KEY = "SCALING_FACTOR";

	/*
	 * The clipping area for image export
	 */
	protected static final String CLIP_REGION_KEY = "CLIP_REGION";

	/*
	 * The clipping from the view for image export
	 */
	protected static final String CLIP_VIEW_KEY = "CLIP_VIEW";

	/*
	 * The clipping from the graph for image export
	 */
	protected static final String CLIP_GRAPH_KEY = "CLIP_GRAPH";

	/*
	 * The tiling area
	 */
	protected static final String TILING_KEY = "TILING";

	/*
	 * If this key is set to true, image tiling is active
	 */
	protected static final String TILING_ACTIVE_KEY = "TILING_ACTIVE";

	/*
	 * The number of columns used for tiling
	 */
	protected static final String TILE_COLUMN_COUNT_KEY = "TILE_COLUMN_COUNT";

	/*
	 * The number of rows used for tiling
	 */
	protected static final String TILE_ROW_COUNT_KEY = "TILE_ROW_COUNT";

	/*
	 * If this is set to true, an HTML table is created during tiled export
	 */
	protected static final String GENERATE_HTML_TABLE_KEY = "GENERATE_HTML_TABLE";

	protected FormatBase(String id, String name, String description) {
		super(id, name, description);
	}

	protected FormatBase(String id) {
		super(id);
	}

	protected void setMode(byte mode) {
		this.mode = mode;
	}

	/**
	 * Applies the given graphics settings. This implementation invokes the
	 * applySizeSettings and copies the fractional metrics value into the given
	 * graphics object
	 */
	protected void applyGraphicsSettings(EventWrapper write, EventWrapper view) {
		// Sizes are read from the options first, so the settings hold current values before they
		// are bound to the graph and the views.
		applySizeSettings();
		settings.setGraph(write.getGraph());
		settings.setSource(view);
		settings.setTarget(write);
		copyFractionalMetrics(write, view);
	}

	/**
	 * Adds the standard options to the given option set
	 */
	protected void addSizeOptions(OptionSet options) {
		DependencyBuilder builder = new DependencyBuilder(options);

		options.addChoice(SIZE_KEY, new String[] {
				USE_ORIGINAL_SIZE_KEY, USE_CUSTOM_WIDTH_KEY,
				USE_CUSTOM_HEIGHT_KEY }, settings.getSizeMode());

		// The option item refuses widths and heights below 1; applySizeSettings clamps them again.
		options.addItem(CUSTOM_WIDTH_KEY, settings.getWidth()).setAttribute(IntOptionItem.MIN_VALUE_KEY,
				new Integer(1));
		builder.enableWhen(SIZE_KEY, USE_CUSTOM_WIDTH_KEY,
				CUSTOM_WIDTH_KEY);

		options.addItem(CUSTOM_HEIGHT_KEY, settings.getHeight()).setAttribute(IntOptionItem.MIN_VALUE_KEY,
				new Integer(1));
		builder.enableWhen(SIZE_KEY, USE_CUSTOM_HEIGHT_KEY,
				CUSTOM_HEIGHT_KEY);

		options.addItem(MARGIN_KEY, settings.getMargin());
		options.addChoice(CLIP_REGION_KEY, new String[] {
				CLIP_GRAPH_KEY, CLIP_VIEW_KEY }, settings.getClipMode());
		// The option refuses zero or negative scaling; 1E-7 is the lowest factor it accepts.
		options.addItem(SCALING_FACTOR_KEY, settings.getScale()).setAttribute(DoubleOptionItem.MIN_VALUE_KEY,
				new Double(0.0000001));
	}

	/**
	 * Adds the standard tiling options to the given option set
	 */
	protected void addTilingOptions(OptionSet options) {
		DependencyBuilder builder = new DependencyBuilder(options);
		options.addItem(TILING_ACTIVE_KEY, false);
		// A count of 0 still passes the minimum check on these items.
		options.addItem(TILE_COLUMN_COUNT_KEY, 2).setAttribute(IntOptionItem.MIN_VALUE_KEY, new Integer(
				0));
		options.addItem(TILE_ROW_COUNT_KEY, 2).setAttribute(IntOptionItem.MIN_VALUE_KEY, new Integer(
				0));
		options.addItem(GENERATE_HTML_TABLE_KEY, false);

		// The counts and the HTML table switch can only be edited while tiling is active.
		builder.enableWhen(TILING_ACTIVE_KEY, Boolean.TRUE, TILE_COLUMN_COUNT_KEY);
		builder.enableWhen(TILING_ACTIVE_KEY, Boolean.TRUE, TILE_ROW_COUNT_KEY);
		builder.enableWhen(TILING_ACTIVE_KEY, Boolean.TRUE,
				GENERATE_HTML_TABLE_KEY);
	}

	/**
	 * Applies the sizing settings from the options
	 */
	protected void applySizeSettings() {
		OptionSet options = getOptionSet();
		// A SIZE value that matches none of the three keys leaves the previous size mode in place.
		if (options.getString(SIZE_KEY).equals(USE_ORIGINAL_SIZE_KEY)) {
			settings.setSizeMode(ViewSettings.ORIGINAL_SIZE);
		} else if (options.getString(SIZE_KEY).equals(USE_CUSTOM_WIDTH_KEY)) {
			settings.setSizeMode(ViewSettings.CUSTOM_WIDTH);
		} else if (options.getString(SIZE_KEY).equals(USE_CUSTOM_HEIGHT_KEY)) {
			settings.setSizeMode(ViewSettings.CUSTOM_HEIGHT);
		}

		// Clamped even though the option items set a minimum, so a stored width of 0 becomes 1.
		settings.setWidth(Math.max(options.getInt(CUSTOM_WIDTH_KEY), 1));
		settings.setHeight(Math.max(options.getInt(CUSTOM_HEIGHT_KEY), 1));
		settings.setMargin(options.getInt(MARGIN_KEY));
		// Same guard for the scale: a stored 0 or negative value becomes 1E-7.
		settings.setScale(Math.max(options.getDouble(SCALING_FACTOR_KEY), 1E-7));

		// As with size, an unknown clip value keeps the previous clip mode.
		if (options.getString(CLIP_REGION_KEY).equals(CLIP_GRAPH_KEY)) {
			settings.setClipMode(ViewSettings.CLIP_GRAPH);
		} else if (options.getString(CLIP_REGION_KEY).equals(CLIP_VIEW_KEY)) {
			settings.setClipMode(ViewSettings.CLIP_VIEW);
		}
	}

	/**
	 * Copies the fractional metrics from the model view into the given write
	 * view
	 */
	protected void copyFractionalMetrics(EventWrapper write, EventWrapper view) {
		// Without a source view there is nothing to copy.
		if (view != null) {
			RenderingHints.Key key = RenderingHints.KEY_FRACTIONALMETRICS;
			Object value = view.getRenderingHints().get(key);

			if (value != null) {
				RenderingHints hints = write.getRenderingHints();
				// A hint already set on the export view wins over the one from the model view.
				if (hints.get(key) == null) {
					hints.put(key, value);
				}
			}
		}
	}

	/**
	 * Returns the mode of this handler
	 */
	public byte getMode() {
		return mode;
	}

	/**
	 * Sets the URL used for I/O
	 */
	public void setLocation(URL location) {
		this.location = location;
	}

	/**
	 * Returns the URL used for I/O
	 */
	public URL getLocation() {
		return location;
	}

	/**
	 * Creates the graph handler for this format
	 */
	protected abstract GraphHandler createGraphHandler();

	/**
	 * Returns the graph handler for this format
	 */
	public GraphHandler getGraphHandler() {
		// Created on first use. setGraphHandler can replace it later, for example with a tiling
		// wrapper.
		if (graphHandler == null) {
			graphHandler = createGraphHandler();
		}

		return graphHandler;
	}

	/**
	 * Sets the graph handler for this format
	 */
	protected void setGraphHandler(GraphHandler graphHandler) {
		this.graphHandler = graphHandler;
	}

	/**
	 * Performs I/O on the format
	 */
	protected void performIo() {
		try {
			GraphModel model = getGraphModel();
			URL input = getLocation();

			// Without an explicit location the model's default URL is used. If both are missing,
			// the IllegalStateException is not caught below and reaches the caller.
			if (input == null) {
				input = model.getDefaultUrl();
			}

			if (input == null) {
				throw new IllegalStateException("No URL given");
			}

			switch (getMode()) {
			case MODE_OUTPUT:
				try {
					// A file URL becomes a canonical local path. new File(URI) throws
					// IllegalArgumentException for non-file URIs; the outer catch logs it and
					// nothing is written.
					String path = new File(new URI(input.toString()))
							.getCanonicalPath();
					getGraphHandler().write(getGraphModel(), path);
					// The model is marked unchanged only after the write returned without an
					// exception.
					getGraphModel().markUnchanged();
				} catch (URISyntaxException use) {
					// URLs that are not valid URIs fall back to the raw file part, which keeps
					// escapes, so "%20" stays as three characters.
					String file = input.getFile();
					getGraphHandler().write(getGraphModel(), file);
					getGraphModel().markUnchanged();
				}
				break;
			case MODE_INPUT:
				getGraphHandler().read(getGraphModel(), input);
				break;
			}
		} catch (IllegalArgumentException iae) {
			if (shouldReport(iae)) {
				Log.error(iae);
			}
		} catch (IOException ioe) {
			if (shouldReport(ioe)) {
				Log.error(ioe);
			}
		} catch (OutOfMemoryError oome) {
			if (shouldReport(oome)) {
				Log.fatal(oome);
			}
		}
	}
}
