package app.graph.edit;

import java.awt.Image;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * A node view that shows an image.
 */
public class ImageNodeRealizer extends NodeRealizer {
   private URL imageUrl;
   private Image image;
   private boolean alphaImage;

   /** Loads the image of the URL; an image that cannot be read leaves the view without one. */
   public void setImageUrl(URL imageUrl) {
      this.imageUrl = imageUrl;
      try {
         // ImageIO.read gives null when no reader knows the format, which also leaves the view
         // without an image.
         this.image = imageUrl == null ? null : ImageIO.read(imageUrl);
      } catch (IOException e) {
         this.image = null;
      }
   }

   /** Gives the view the size of its image. */
   public void fitToImage() {
      if (this.image != null) {
         // A loaded image's size is known, so no image observer is needed.
         this.setBounds(this.getX(), this.getY(), this.image.getWidth(null), this.image.getHeight(null));
      }
   }

   public void setAlphaImage(boolean alphaImage) {
      this.alphaImage = alphaImage;
   }

   public void paint(java.awt.Graphics2D g) {
      if (this.image != null) {
         // The image is stretched to the view's frame. The coordinates are cut to whole pixels.
         g.drawImage(this.image, (int)this.getX(), (int)this.getY(), (int)this.getWidth(), (int)this.getHeight(), null);
      } else {
         super.paint(g);
      }
   }
}
