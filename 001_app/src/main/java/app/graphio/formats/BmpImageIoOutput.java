/*
 * Exports the graph as an image through the first ImageIO writer registered for the bmp suffix.
 */
package app.graphio.formats;

import javax.imageio.ImageIO;

public class BmpImageIoOutput extends ImageIoOutput {
	public BmpImageIoOutput() {
		super(ImageIO.getImageWritersBySuffix("bmp").next());
	}
}
