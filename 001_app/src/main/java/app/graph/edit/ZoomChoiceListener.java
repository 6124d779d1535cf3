/*
 * Applies the choice from the zoom box: fit content, reset zoom, or a typed percentage stored in
 * tenths.
 */
package app.graph.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZoomChoiceListener
    implements ActionListener
{
    private final ZoomControl control;

    ZoomChoiceListener(ZoomControl i)
    {
        control = i;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        // The first two entries are commands, index 0 fit content and index 1 reset zoom, rather
        // than values.
        if(ZoomControl.getZoomBox(control).getSelectedIndex() == 0)
        {
            control.fitContent();
            return;
        }
        if(ZoomControl.getZoomBox(control).getSelectedIndex() == 1)
        {
            control.resetZoom();
            return;
        }
        String s = ZoomControl.getZoomBox(control).getSelectedItem().toString().trim();
        int i = s.indexOf('%');
        // Removes a trailing percent sign, so "150 %" becomes "150".
        if(i > 0)
        {
            s = s.substring(0, s.indexOf('%')).trim();
        }
        try
        {
            // the zoom is kept in tenths of a percent
            double d = Double.parseDouble(s);
            // The cast truncates: "150" gives 1500, and "12.34" gives 123.
            ZoomControl.getZoomView(control).setZoom((int)(d * 10D));
            return;
        }
        catch(Exception e)
        {
            // On any parse failure the box is reset to the current zoom. For example 1234 shows as
            // "123.4%".
            int j = ZoomControl.getZoomView(control).getZoom();
            String s1 = String.valueOf(j / 10);
            String s2 = String.valueOf(j % 10);
            s = (new StringBuffer()).append(s1).append(".").append(s2).append("%").toString();
            ZoomControl.getZoomBox(control).setSelectedItem(s);
        }
    }
}
