/*
 * Option item whose value is an image, usually held as a k.V.v1 built from an Image and a URL, and
 * backed by an ImageListModel. The constructor sets the default properties: browsing and empty
 * images allowed, a 24 by 24 SwatchRenderer as both the image renderer and the cell renderer, an
 * editor factory, and the URL shown. setValue loads URLs through ImageIO, and when
 * autoUpdateImageList is true it also adds the result to the list model. setValueFromString and
 * getValueAsString convert to and from URL text, using the markers <NONE> and <null/>.
 */
package app.option.ui;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.imageio.ImageIO;

import app.reflect.ResourceLoader;
import k.V.v1;

public class ImageOptionItem extends OptionItem {
   public static final String FILE_CHOOSER = "ImageOptionItem.fileChooser";
   public static final String RENDERER = "ImageOptionItem.renderer";
   public static final String SHOW_URL = "ImageOptionItem.showUrl";
   public static final String ALLOW_BROWSE = "ImageOptionItem.allowBrowse";
   public static final String ALLOW_EMPTY_IMAGE = "ImageOptionItem.allowEmptyImage";
   public static final String AUTO_UPDATE_IMAGE_LIST = "ImageOptionItem.autoUpdateImageList";
   static final String CUSTOM_FILE_FILTER = "ImageOptionItem.customFileFilter";
   static final String EMPTY_IMAGE_VALUE = "ImageOptionItem.emptyImageValue";
   static final String FILE_CHOOSER_METHOD = "ImageOptionItem.fileChooserMethod";
   private ImageListModel listModel;
   private SwatchRenderer defaultRenderer;
   static Class imageClass;

   public void setListModel(ImageListModel listModel) {
      this.listModel = listModel;
   }

   public String getTypeName() {
      return "URLImage";
   }

   public ImageListModel getListModel() {
      return this.listModel;
   }

   private void setImageAndUrl(Image image, URL url) {
      this.applyValue(new v1(image, url));
   }

   private void applyValue(v1 value) {
      this.listModel.addImage(value);
   }

   public ImageOptionItem(String name, ImageListModel listModel, Object value) {
      super(name, value);
      // The value type class is loaded by name once and cached in the static imageClass field,
      // which all instances share.
      this.setValueType(imageClass == null ? (imageClass = loadClass("k.V.v1")) : imageClass);
      this.listModel = listModel;
      this.setProperty("ImageOptionItem.allowBrowse", Boolean.TRUE);
      this.setProperty("ImageOptionItem.allowEmptyImage", Boolean.TRUE);
      this.setProperty("ImageOptionItem.autoUpdateImageList", Boolean.FALSE);
      this.defaultRenderer = new SwatchRenderer(null, 24, 24);
      this.setProperty("ImageOptionItem.renderer", this.defaultRenderer);
      this.setProperty(OptionKeys.CELL_RENDERER, this.defaultRenderer);
      this.setProperty(OptionKeys.EDITOR_FACTORY, EditorFactory.forItem(this));
      this.setProperty("ImageOptionItem.emptyImageValue", new v1(null, null));
      this.setProperty("ImageOptionItem.showUrl", Boolean.TRUE);
   }

   /**
    * Uses an ImageModelLoader backed by a new ResourceLoader as the list model.
    */
   public ImageOptionItem(String name, Object value) {
      this(name, new ImageModelLoader(new ResourceLoader()), value);
   }

   public void setValue(Object value) {
      boolean flagged = OptionSource.flowState != 0;
      Object converted;
      // images and URLs are wrapped so that the source URL is kept with the image
      if (value instanceof Image && !flagged) {
         converted = new v1((Image)value, null);
      } else if (value instanceof URL) {
         BufferedImage image;

         try {
            // ImageIO.read returns null when no registered reader handles the data, and a failed
            // read is also turned into null here. Either way the URL is still kept with the value.
            image = ImageIO.read((URL)value);
         } catch (IOException e) {
            image = null;
         }

         converted = new v1(image, (URL)value);
         if (flagged) {
            converted = value;
         }
      } else {
         converted = value;
      }

      super.setValue(converted);
      // The property is unboxed, so it must be present; the constructor sets it to FALSE.
      if (!(Boolean)this.getProperty("ImageOptionItem.autoUpdateImageList")) {
         return;
      }

      // When auto update is on, wrapped values, including plain images wrapped above, are added to
      // the list model. Other values are only stored.
      if (converted instanceof v1) {
         this.applyValue((v1)converted);
      }
   }

   public Object getValue() {
      return super.getValue();
   }

   public Image getImage() {
      Object value = this.getValue();
      if (value instanceof Image) {
         return (Image)value;
      } else {
         return value instanceof v1 ? ((v1)value).getImage() : null;
      }
   }

   /**
    * Both <NONE> and <null/> clear the value, matching the two forms getValueAsString produces.
    * Any other text must parse as a URL; otherwise the stack trace is printed and the value is
    * left unchanged.
    */
   public void setValueFromString(String text) {
      boolean flagged = OptionSource.flowState != 0;
      if ("<NONE>".equals(text)) {
         this.setValue((Object)null);
         if (!flagged) {
            return;
         }
      }

      if ("<null/>".equals(text)) {
         this.setValue((Object)null);
         if (!flagged) {
            return;
         }
      }

      try {
         this.setValue(new URL(text));
      } catch (MalformedURLException e) {
         e.printStackTrace();
      }
   }

   /**
    * A null value becomes <NONE>, a wrapped value without a URL becomes <null/>, and an unwrapped
    * value such as a plain Image becomes an empty string.
    */
   public String getValueAsString() {
      if (this.currentValue == null) {
         return "<NONE>";
      } else {
         if (this.currentValue instanceof v1) {
            URL url = ((v1)this.currentValue).getUrl();
            return url != null ? url.toString() : "<null/>";
         } else {
            return "";
         }
      }
   }

   /**
    * A plain Image is never reported as empty; only null, or a wrapped value that reports itself
    * empty, counts as empty.
    */
   public boolean isEmpty() {
      return this.currentValue == null || this.currentValue instanceof v1 && ((v1)this.currentValue).isEmpty();
   }

   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
