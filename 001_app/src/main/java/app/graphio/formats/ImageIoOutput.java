package app.graphio.formats;

import java.awt.Color;

import javax.imageio.ImageWriter;

import app.graph.edit.EventWrapper;
import app.graph.edit.GraphModel;
import app.graph.OverlayPainter;
import app.graph.Painter;
import app.graphml.ImageIoGraphWriter;
import app.graphml.GraphWriter;
import app.option.OptionSet;

/**
 * Image export through an ImageIO ImageWriter. Subclasses pick the writer and say whether a
 * transparent background is offered.
 */
public class ImageIoOutput extends ImageExportBase {
	private static final String IMAGEIO_OUTPUT_KEY = "IMAGEIO_OUTPUT";

	/*
	 * The antialiasing to be used by the painters
	 */
	private static final String ANTIALIASING_KEY = "ANTIALIASING";

	/*
	 * This option determines whether the image is written with a transparent
	 * background
	 */
	private static final String TRANSPARENT_BACKGROUND_KEY = "TRANSPARENT_BACKGROUND";

	/*
	 * The image settings for export
	 */
	private static final String IMAGE_KEY = "IMAGE";

	/**
	 * The image writer being used in this I/O format
	 */
	private final ImageWriter writer;

	/**
	 * Creates an io format with the given image writer
	 */
	public ImageIoOutput(ImageWriter writer) {
		// All ImageIO formats share this one format id and option set name.
		super(IMAGEIO_OUTPUT_KEY);
		this.writer = writer;
	}

	/**
	 * Returns true if the image format supports transparency
	 */
	protected boolean supportsTransparency() {
		// When false, the transparent background option is never added to the option set.
		return false;
	}

	/**
	 * Creates the options used in this handler
	 */
	protected OptionSet createOptions() {
		OptionSet options = new OptionSet(IMAGEIO_OUTPUT_KEY);

		/* section 1: viewport */
		options.addSection(VIEWPORT_KEY);
		addSizeOptions(options);

		/* section 2: image */
		options.addSection(IMAGE_KEY);
		options.addItem(ANTIALIASING_KEY, true);
		if (supportsTransparency()) {
			options.addItem(TRANSPARENT_BACKGROUND_KEY, false);
		}
		addSelectionOptions(options);

		/* section 3: tiling */
		options.addSection(TILING_KEY);
		addTilingOptions(options);

		return options;
	}

	/**
	 * Creates a graph handler to write the graph
	 */
	protected GraphWriter createGraphWriter() {
		return new ImageIoGraphWriter(writer);
	}

	/**
	 * Performs I/O on the format
	 */
	protected void performIo() {
		// The cast holds because createGraphWriter returns an ImageIoGraphWriter and the handler
		// is reset to it after each export.
		ImageIoGraphWriter iw = (ImageIoGraphWriter) getGraphHandler();
		GraphModel model = getGraphModel();
		EventWrapper write = iw.createView(model);
		EventWrapper view = getGraphView();
		// The model shows the export view for the whole export and is switched back at the end.
		model.setView(write);

		applyGraphicsSettings(write, view);

		// The export starts from the viewport of the editor view, so the editor view must not be
		// null here.
		write.setViewport(view.getViewport());

		OptionSet options = getOptionSet();

		iw.setAntialiasing(options.getBoolean(ANTIALIASING_KEY));

		applySelectionPainting();
		// Tiling wraps the writer configured above, so it runs last.
		applyTiling();

		// Short-circuit keeps the option from being read on formats that never added it.
		boolean transparent = supportsTransparency()
				&& options.getBoolean(TRANSPARENT_BACKGROUND_KEY);

		iw.setTransparent(transparent);

		Painter painter = view.getPainter();

		if (transparent) {
			OverlayPainter paint = new OverlayPainter(write);
			// White with alpha 0, so the background is fully transparent.
			paint.setColor(new Color(255, 255, 255, 0));
			write.setPainter(paint);
			super.performIo();
		} else if (painter instanceof OverlayPainter) {
			OverlayPainter paint = (OverlayPainter) painter;
			paint.setTarget(write);
			write.setPainter(paint);
			super.performIo();
			// The shared overlay painter is pointed back at the editor view after the write.
			paint.setTarget(view);
		} else {
			super.performIo();
		}

		// Drops any tiling wrapper so the next export starts from the plain writer.
		setGraphHandler(iw);

		model.restoreView(model.getView());
		model.setView(view);
	}
}
