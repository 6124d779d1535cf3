package k.V;

import java.awt.Image;
import java.net.URL;

/**
 * An image together with the URL it was read from; either may be missing.
 */
public class v1 {
   private final Image image;
   private final URL url;

   public v1(Image image, URL url) {
      this.image = image;
      this.url = url;
   }

   public Image getImage() {
      return this.image;
   }

   public URL getUrl() {
      return this.url;
   }

   /**
    * Empty means no image, even when a URL is present.
    */
   public boolean isEmpty() {
      return this.image == null;
   }
}
