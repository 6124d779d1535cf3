/*
 * Exports the graph as an image through the first ImageIO writer registered for the jpg suffix.
 */
package app.graphio.formats;

import javax.imageio.ImageIO;

public class JpgImageIoOutput extends ImageIoOutput {
	public JpgImageIoOutput() {
		super(ImageIO.getImageWritersBySuffix("jpg").next());
	}
}
