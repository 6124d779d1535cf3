package app.graph.edit;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Vector;

import app.reflect.Node;

/**
 * A renderer that fades the background behind a given node as an aid to highlighting.
 * Using a Selected Node and a Vector of Radii, this renderer make draw a gradated number of
 * radii around the Selected Node. If the startColor and endColor are not null, the selection halos will
 * be filled gradually. If they are null, the selection halos will be drawn with the Black pen.
 * @see #setRadii
 * @see #setColors
 */
public class NodeHaloRenderer extends BaseRenderer {
  /**
   * Nothing is drawn beyond the base paint while this is null or detached from its graph.
   */
  Node selectedNode;
  Vector radii;
  Color startColor;
  Color endColor;
  Color fillColor;

  public NodeHaloRenderer(RenderContext context) {
    this(context, Color.white);
  }

  public NodeHaloRenderer(RenderContext context, Color backgroundColor) {
    super(context);
    setColor(backgroundColor);
    // An empty radii list makes paint draw nine default black circles instead.
    radii = new Vector(10);
  }

  public void addRadius(double radius) {
    radii.add(new Double(radius));
  }

  /**
   * The vector is stored as given, not copied, and its elements must be Doubles.
   */
  public void setRadii(Vector radii) {
    this.radii = radii;
  }

  /**
   * Adds number + 1 radii, because the loop is inclusive; number 2 with separation 10 gives 10,
   * 20, 30.
   */
  public void addLinearRadii(int number, int radiiSeparation) {
    for (int i = 0; i <= number; i++) {
      addRadius((i + 1) * radiiSeparation);
      if (Realizer.FLAG) {
        break;
      }
    }
  }

  public void setColors(Color start, Color end) {
    startColor = start;
    endColor = end;
  }

  public void setSelectedNode(Node selectedNode) {
    this.selectedNode = selectedNode;
  }

  public void paint(Graphics2D gfx, int x, int y, int width, int height) {
    super.paint(gfx, x, y, width, height);
    if (selectedNode == null || selectedNode.getGraph() == null)
      return;

    gfx.setColor(Color.black);
    Realizer r = context.getView().getRealizer(selectedNode);

    // Halos are centred on the realizer's x and y, truncated to ints.
    int cx = (int)r.getX();
    int cy = (int)r.getY();

    if (radii.size() == 0) {
      // Default rings have diameters 100 to 900 in steps of 100, which are radii 50 to 450.
      for (int i = 100; i < 1000; i += 100) {
        gfx.drawOval(cx - i / 2, cy - i / 2, i, i);
        if (Realizer.FLAG) {
          break;
        }
      }
      return;
    }

    // Drawn from largest to smallest, so smaller filled halos stay visible on top of larger ones.
    for (int i = radii.size() - 1; i >= 0; i--) {
      // Each radius is truncated to an int; fillOval takes a bounding box of twice the radius.
      int val = (int) ((Double) radii.get(i)).doubleValue();

      if (startColor != null && endColor != null) {
        double normalizedStep = 0;
        // Blending factor i/(n-1) runs from 0 for the start colour to 1 for the end colour; a
        // single radius uses the start colour.
        if (radii.size() != 1) {
          normalizedStep = (double) i / (radii.size() - 1);
        }
        // Linear blend per channel; with 3 radii, i=1 gives the midpoint of the two colours.
        int red = (int) ((normalizedStep *
                          endColor.getRed()) + ( (1 -
            normalizedStep) * startColor.getRed()));
        int green = (int) ((normalizedStep *
                            endColor.getGreen()) + ( (1 -
            normalizedStep) * startColor.getGreen()));
        int blue = (int) ((normalizedStep *
                           endColor.getBlue()) + ( (1 -
            normalizedStep) * startColor.getBlue()));
        gfx.setColor(new Color(red, green, blue));
        gfx.fillOval(cx - val, cy - val, 2 * val, 2 * val);
        if (Realizer.FLAG) {
          gfx.setColor(Color.black);
          gfx.drawOval(cx - val, cy - val, 2 * val, 2 * val);
        }
      }
      else {
        gfx.setColor(Color.black);
        gfx.drawOval(cx - val, cy - val, 2 * val, 2 * val);
      }
      if (Realizer.FLAG) {
        break;
      }
    }
  }
}
