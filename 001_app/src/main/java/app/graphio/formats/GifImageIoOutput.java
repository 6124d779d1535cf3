/*
 * Exports the graph through the first ImageIO writer registered for the gif suffix, and offers a
 * transparent-background option.
 */
package app.graphio.formats;

import javax.imageio.ImageIO;

public class GifImageIoOutput extends ImageIoOutput {
	public GifImageIoOutput() {
		super(ImageIO.getImageWritersBySuffix("gif").next());
	}

	protected boolean supportsTransparency() {
		return true;
	}
}
