/*
 * Writes the graph as a GIF image through a GifGraphWriter. createOptions groups the size, GIF
 * (transparent background, selection painting) and tiling options. performIo renders from a
 * separate export view built from the model, applies those options and writes through the base I/O
 * path. It then reinstalls the untiled writer and gives the model back its interactive view.
 */
package app.graphio.formats;

import app.graph.edit.EventWrapper;
import app.graph.edit.GraphModel;
import app.graph.OverlayPainter;
import app.graph.Painter;
import app.graphml.GifGraphWriter;
import app.graphml.GraphWriter;
import app.option.OptionSet;

public class GifOutput extends ImageExportBase {
	private static final String GIF_OUTPUT_KEY = "GIF_OUTPUT";

	/*
	 * The gif settings for export
	 */
	private static final String GIF_KEY = "GIF";

	/*
	 * This option determines whether the image is written with a transparent
	 * background
	 */
	private static final String TRANSPARENT_BACKGROUND_KEY = "TRANSPARENT_BACKGROUND";

	public GifOutput() {
		super(GIF_OUTPUT_KEY);
	}

	protected OptionSet createOptions() {
		OptionSet options = new OptionSet(GIF_OUTPUT_KEY);

		/* section 1: viewport */
		options.addSection(VIEWPORT_KEY);
		addSizeOptions(options);

		/* section 2: gif */
		options.addSection(GIF_KEY);
		options.addItem(TRANSPARENT_BACKGROUND_KEY, false);
		addSelectionOptions(options);

		/* section 3: tiling */
		options.addSection(TILING_KEY);
		addTilingOptions(options);

		return options;
	}

	protected GraphWriter createGraphWriter() {
		return new GifGraphWriter();
	}

	protected void performIo() {
		// applyTiling may replace the handler with a TilingGraphHandler wrapper, so the
		// setGraphHandler(iw) call near the end puts this writer back and this cast sees it again
		// on the next export.
		GifGraphWriter iw = (GifGraphWriter) getGraphHandler();
		GraphModel model = getGraphModel();
		EventWrapper write = iw.createView(model);
		EventWrapper view = getGraphView();
		model.setView(write);

		applyGraphicsSettings(write, view);

		write.setViewport(view.getViewport());

		OptionSet options = getOptionSet();

		applySelectionPainting();
		applyTiling();

		// With an opaque background, the interactive view's OverlayPainter is lent to the export
		// view for the write and then pointed back at the interactive view. With a transparent
		// background, or any other painter, the export view keeps its own painter.
		if (!options.getBoolean(TRANSPARENT_BACKGROUND_KEY)) {
			Painter painter = view.getPainter();

			if (painter instanceof OverlayPainter) {
				OverlayPainter overlay = (OverlayPainter) painter;
				overlay.setTarget(write);
				write.setPainter(overlay);
				super.performIo();
				overlay.setTarget(view);
			} else {
				super.performIo();
			}
		} else {
			super.performIo();
		}

		setGraphHandler(iw);

		// At this point model.getView() is still the export view, and the interactive view is only
		// reattached on the next line.
		model.restoreView(model.getView());
		model.setView(view);
	}
}
