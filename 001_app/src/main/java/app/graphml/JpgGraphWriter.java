/*
 * Writes a rendered graph image as JPEG with the first ImageIO JPEG writer, at an explicit
 * compression quality.
 */
package app.graphml;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * Writes the image as JPEG with a quality from 0 to 1.
 */
public class JpgGraphWriter extends GraphWriter {
   /**
    * Passed to setCompressionQuality, which takes 0 to 1; higher keeps more detail.
    */
   private float quality = 0.75f;

   public void setQuality(float quality) {
      this.quality = quality;
   }

   void writeImage(BufferedImage image, File file) throws IOException {
      ImageWriter writer = ImageIO.getImageWritersByFormatName("jpg").next();
      ImageWriteParam param = writer.getDefaultWriteParam();
      param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
      param.setCompressionQuality(this.quality);
      // Removed first so that no tail of a longer old file is left after the new image.
      file.delete();
      try (ImageOutputStream out = ImageIO.createImageOutputStream(file)) {
         writer.setOutput(out);
         writer.write(null, new IIOImage(image, null, null), param);
      } finally {
         // A new writer is obtained on each call, so it is disposed even when writing fails.
         writer.dispose();
      }
   }
}
