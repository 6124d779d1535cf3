package app.tree;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

// A non-clickable box icon with a horizontal bar

class CheckBoxIcon implements Icon
{

/** Draw a box with a horizontal bar at the given location. */
public void paintIcon(Component c, Graphics g, int offX, int offY)
{
  // The colour is restored so the caller's Graphics is not left drawing in black.
  Color save = g.getColor();
  g.setColor(Color.white);
  // A 14 x 14 box at offset 1 leaves a one-pixel margin in the 16 x 16 icon. The bar runs across
  // the middle row, from 4 to 12.
  g.fillRect(offX + 1, offY + 1, 14, 14);
  g.setColor(Color.black);
  g.drawLine(offX + 4, offY + 8, offX + 12, offY + 8);
  g.drawRect(offX + 1, offY + 1, 14, 14);
  g.setColor(save);
}

/** Return the width of the icon. */
public int getIconWidth()
{ return 16; }

/** Return the height of the icon. */
public int getIconHeight()
{ return 16; }
}
