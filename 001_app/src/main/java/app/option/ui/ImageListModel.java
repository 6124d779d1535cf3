package app.option.ui;

import k.V.v1;

/**
 * The images an image option offers to choose from.
 */
public interface ImageListModel {
   /**
    * Adds one image to the choices.
    */
   void addImage(v1 image);
}
