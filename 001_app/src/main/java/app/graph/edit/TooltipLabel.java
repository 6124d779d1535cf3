/*
 * A label that paints its tooltip with LabelToolTip. A ClassCastException raised while setting or
 * painting its text is swallowed only when LabelToolTip accepts the label's current text;
 * otherwise it is thrown again.
 */
package app.graph.edit;

import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JToolTip;

class TooltipLabel extends JLabel
{
    public void setText(String text)
    {
        try
        {
            super.setText(text);
        }
        catch(ClassCastException e)
        {
            // tolerated only for texts the tooltip class accepts
            if(showTooltipFor(getText()))
            {
                // The call ends quietly, leaving the label as the failed super call left it.
                return;
            }
            throw e;
        }
    }

    protected void paintComponent(Graphics g)
    {
        try
        {
            super.paintComponent(g);
        }
        catch(ClassCastException e)
        {
            // tolerated only for texts the tooltip class accepts
            if(showTooltipFor(getText()))
            {
                return;
            }
            throw e;
        }
    }

    public JToolTip createToolTip()
    {
        LabelToolTip i = new LabelToolTip();
        // Binds the tooltip to this label so that it shows the label's tooltip text.
        i.setComponent(this);
        return i;
    }

    private static boolean showTooltipFor(String keyString)
    {
        return LabelToolTip.accepts(keyString);
    }

    TooltipLabel()
    {
    }
}
