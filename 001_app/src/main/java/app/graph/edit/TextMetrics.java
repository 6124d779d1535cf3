/*
 * Measures a text once for a font and render context and keeps its width, ascent and descent.
 */
package app.graph.edit;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;

/**
 * Stores calculated text metrics.
 */
class TextMetrics
{
  String text;
  float ascent, descent;
  double width;
  TextMetrics(String text, Font f, FontRenderContext frct)
  {
    this.text = text;
    // TextLayout throws IllegalArgumentException for an empty string, so the text must hold at
    // least one character.
    final TextLayout layout = new TextLayout(text, f, frct);
    width = f.getStringBounds(this.text, frct).getWidth();
    ascent = layout.getAscent();
    descent = layout.getDescent();
  }
}
