/*
 * Computes the header band's bounds on the printed page: its height is the text's layout height
 * plus 20, and it lies along an imageable edge chosen by page orientation. A null or empty text
 * leaves zero-size bounds and no new TextLayout.
 */
package app.graph.edit;

import java.awt.font.TextLayout;
import java.awt.print.Paper;

public class PrintHeader extends PrintDecoration
{

    void layoutHeader()
    {
        boolean flag = ItemView.ALTERNATE_FLOW;
        bounds.setFrame(0.0D, 0.0D, 0.0D, 0.0D);
        if(text == null || "".equals(text))
            return;
        layout = new TextLayout(text, font, context.graphics.getFontRenderContext());
        double d = layout.getBounds().getHeight() + 20D;
        Paper paper = context.pageFormat.getPaper();
        // PageFormat.PORTRAIT (1) gives a full-width strip at the bottom of the imageable area.
        // For example, imageable y 72, imageable height 648 and band height 30 give a top of 72 +
        // 648 - 30 = 690.
        if(context.pageFormat.getOrientation() == 1)
        {
            bounds = new java.awt.geom.Rectangle2D.Double(paper.getImageableX(), (paper.getImageableY() + paper.getImageableHeight()) - d, paper.getImageableWidth(), d);
            if(!flag)
                return;
        }
        // LANDSCAPE (0) and REVERSE_LANDSCAPE (2) place the band in rotated coordinates, using the
        // imageable height as its length and measuring from opposite paper edges.
        if(context.pageFormat.getOrientation() == 0)
        {
            double d1 = (paper.getHeight() - paper.getImageableY()) - paper.getImageableHeight();
            double d2 = (paper.getImageableX() + paper.getImageableWidth()) - d;
            bounds = new java.awt.geom.Rectangle2D.Double(d1, d2, paper.getImageableHeight(), d);
            if(!flag)
                return;
        }
        if(context.pageFormat.getOrientation() == 2)
        {
            double d3 = paper.getImageableY();
            double d4 = (paper.getWidth() - paper.getImageableX()) - d;
            bounds = new java.awt.geom.Rectangle2D.Double(d3, d4, paper.getImageableHeight(), d);
        }
    }
}
