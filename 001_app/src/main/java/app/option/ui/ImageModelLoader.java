package app.option.ui;

import java.util.ArrayList;
import java.util.List;

import app.reflect.ResourceLoader;
import k.V.v1;

/**
 * The list of images of an image option; an image that is already listed is not added again.
 */
class ImageModelLoader implements ImageListModel {
   private final List images = new ArrayList();

   ImageModelLoader(ResourceLoader loader) {
   }

   public void addImage(v1 image) {
      // contains compares with equals, so an equal image is skipped too.
      if (!this.images.contains(image)) {
         this.images.add(image);
      }
   }
}
