package app.graph.edit;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;

/**
 * A text printed on each page, such as a header, with the bounds it takes on the page.
 */
public abstract class PrintDecoration {
   /**
    * Starts empty at the origin; layoutHeader sets the bounds for each page.
    */
   Rectangle2D bounds = new Rectangle2D.Double();
   String text;
   Font font = new Font("Dialog", Font.PLAIN, 12);
   TextLayout layout;
   PrintContext context;

   public void setText(String text) {
      this.text = text;
   }

   /** Lays out the text for a page being printed. */
   public void layout(Graphics2D graphics, PageFormat pageFormat) {
      // The context must be in place before layoutHeader runs. Each call replaces the page of the
      // one before.
      this.context = new PrintContext(graphics, pageFormat);
      this.layoutHeader();
   }

   abstract void layoutHeader();

   public Rectangle2D getBounds() {
      return this.bounds;
   }

   /** The page being printed. */
   static final class PrintContext {
      final Graphics2D graphics;
      final PageFormat pageFormat;

      PrintContext(Graphics2D graphics, PageFormat pageFormat) {
         this.graphics = graphics;
         this.pageFormat = pageFormat;
      }
   }
}
