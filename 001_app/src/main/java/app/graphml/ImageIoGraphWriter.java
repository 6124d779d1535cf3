/*
 * Writes a rendered graph image to a file with the ImageIO writer it was given, reusing that
 * writer on each call.
 */
package app.graphml;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * Writes the image with a given ImageIO writer.
 */
public class ImageIoGraphWriter extends GraphWriter {
   private final ImageWriter writer;

   public ImageIoGraphWriter(ImageWriter writer) {
      this.writer = writer;
   }

   void writeImage(BufferedImage image, File file) throws IOException {
      // The old file goes first, since the output stream writes over it without cutting off longer
      // old content.
      file.delete();
      try (ImageOutputStream out = ImageIO.createImageOutputStream(file)) {
         this.writer.setOutput(out);
         this.writer.write(image);
      }
   }
}
