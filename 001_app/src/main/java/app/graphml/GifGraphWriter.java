/*
 * Writes a rendered graph image to a GIF file through ImageIO, throwing IOException when no GIF
 * writer is available.
 */
package app.graphml;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Writes the image as GIF.
 */
public class GifGraphWriter extends GraphWriter {
   void writeImage(BufferedImage image, File file) throws IOException {
      if (!ImageIO.write(image, "gif", file)) {
         throw new IOException("no GIF writer");
      }
   }
}
