/*
 * Writes the graph as a JPG image through a JpgGraphWriter. Options hold the size, a quality
 * percentage, antialiasing, selection painting and tiling. performIo renders from a fresh export
 * view built from the model, maps the options onto the writer and writes through the base I/O
 * path. It then reinstalls the untiled writer and gives the model its interactive view back. There
 * is no transparent-background option, so an OverlayPainter on the interactive view is lent out
 * whenever one is present.
 */
package app.graphio.formats;

import app.graph.edit.EventWrapper;
import app.graph.edit.GraphModel;
import app.graph.OverlayPainter;
import app.graph.Painter;
import app.graphml.GraphWriter;
import app.graphml.JpgGraphWriter;
import app.graphml.ViewSettings;
import app.option.OptionSet;

public class JpgOutput extends ImageExportBase {
	private static final String JPG_OUTPUT_KEY = "JPG_OUTPUT";

	/*
	 * The jpg settings for export
	 */
	private static final String JPG_KEY = "JPG";

	/*
	 * The compression quality used for encoding the graph data.
	 */
	private static final String QUALITY_KEY = "QUALITY";

	/*
	 * The antialiasing to be used by the painters
	 */
	private static final String ANTIALIASING_KEY = "ANTIALIASING";

	/*
	 * The settings of the exported image
	 */
	private ViewSettings settings2 = new ViewSettings();

	public JpgOutput() {
		super(JPG_OUTPUT_KEY);
	}

	protected OptionSet createOptions() {
		OptionSet options = new OptionSet(JPG_OUTPUT_KEY);

		/* section 1: viewport */
		options.addSection(VIEWPORT_KEY);
		addSizeOptions(options);

		/* section 2: jpg */
		options.addSection(JPG_KEY);
		options.addItem(QUALITY_KEY, 75, 1, 100);
		options.addItem(ANTIALIASING_KEY, true);
		addSelectionOptions(options);

		/* section 3: tiling */
		options.addSection(TILING_KEY);
		addTilingOptions(options);

		return options;
	}

	protected GraphWriter createGraphWriter() {
		return new JpgGraphWriter();
	}

	protected void performIo() {
		JpgGraphWriter iw = (JpgGraphWriter) getGraphHandler();
		GraphModel model = getGraphModel();
		EventWrapper write = iw.createView(model);
		EventWrapper view = getGraphView();
		model.setView(write);

		applyGraphicsSettings(write, view);

		write.setViewport(view.getViewport());

		OptionSet options = getOptionSet();

		// The percentage option becomes a fraction for the writer: an option value of 75 gives
		// 0.75f, and 100 gives 1.0f.
		iw.setQuality(options.getInt(QUALITY_KEY) * 1E-2f);
		iw.setAntialiasing(options.getBoolean(ANTIALIASING_KEY));

		applySelectionPainting();
		applyTiling();

		Painter painter = view.getPainter();

		// The OverlayPainter is retargeted to the export view only for the duration of the write,
		// then pointed back at the interactive view.
		if (painter instanceof OverlayPainter) {
			OverlayPainter overlay = (OverlayPainter) painter;
			overlay.setTarget(write);
			write.setPainter(overlay);
			super.performIo();
			overlay.setTarget(view);
		} else {
			super.performIo();
		}

		// applyTiling may have installed a tiling wrapper, so the plain writer is put back; the
		// next performIo relies on this for its JpgGraphWriter cast.
		setGraphHandler(iw);

		// model.getView() is still the export view here, and the interactive view is reattached
		// right after.
		model.restoreView(model.getView());
		model.setView(view);
	}
}
