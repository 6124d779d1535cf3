// Stand-in for the host platform: SVG images; no SVG renderer is here, so every image is empty.
package com.intellij.util;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class SVGLoader {
  private SVGLoader() {
  }

  public static Image load(InputStream stream, float scale) throws IOException {
    stream.readAllBytes();
    return new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
  }

  public static Image load(URL url, float scale) throws IOException {
    try (InputStream stream = url.openStream()) {
      return load(stream, scale);
    }
  }
}
