package app.graphio.formats;

import javax.imageio.ImageIO;

/**
 * Exports the graph through the first ImageIO writer registered for the png suffix, and offers a
 * transparent-background option.
 */
public class PngImageIoOutput extends ImageIoOutput {
	public PngImageIoOutput() {
		super(ImageIO.getImageWritersBySuffix("png").next());
	}

	protected boolean supportsTransparency() {
		return true;
	}
}
