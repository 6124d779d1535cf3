package k.k;

import java.awt.Color;

/**
 * The look of an edge: its arrows, line colour and line type. An edge starts with no arrows, a black line and a
 * thin stroke.
 */
public class Gx {
   k.A.i edge;
   G0 graph;
   private vP sourceArrow = vP.S;
   private vP targetArrow = vP.S;
   private Color lineColor = Color.BLACK;
   /**
    * Width 1, with caps and joins 0, which BasicStroke names CAP_BUTT and JOIN_MITER; miter limit
    * 10 and no dash make a solid line.
    */
   private D3 lineType = D3.J(1.0f, 0, 0, 10.0f, null, 0.0f);

   public k.A.i J_8() {
      return this.edge;
   }

   public vP k_10() {
      return this.sourceArrow;
   }

   public vP p_5() {
      return this.targetArrow;
   }

   /** Sets the target arrow. */
   public void J(vP arrow) {
      this.targetArrow = arrow;
   }

   public Color p_4() {
      return this.lineColor;
   }

   public void k(Color color) {
      this.lineColor = color;
   }

   public D3 J_21() {
      return this.lineType;
   }

   public void J(D3 type) {
      this.lineType = type;
   }

   public vP J_23() {
      return this.targetArrow;
   }

   /** A copy of the other look's target arrow, colour and line type. */
   public Gx createCopy(Gx other) {
      // The copy is bound to no edge or graph, so it paints nothing until J(edge, look) binds it;
      // the source arrow is not copied.
      Gx copy = new Gx();
      copy.J(other.J_23());
      copy.k(other.p_4());
      copy.J(other.J_21());
      return copy;
   }

   /** Draws the line between the centres of the edge's end views, in the look's colour and stroke. */
   public void paint(java.awt.Graphics2D g) {
      // A look bound to no edge or graph draws nothing.
      if (this.graph == null || this.edge == null) return;
      // J_50 makes the end views if they are missing.
      v_ source = this.graph.J_50(this.edge.k_4());
      v_ target = this.graph.J_50(this.edge.J_6());
      g.setColor(this.lineColor);
      g.setStroke(this.lineType);
      g.draw(new java.awt.geom.Line2D.Double(source.getCenterX(), source.getCenterY(), target.getCenterX(), target.getCenterY()));
   }

   public void paintSloppy(java.awt.Graphics2D g) {
      this.paint(g);
   }
}
