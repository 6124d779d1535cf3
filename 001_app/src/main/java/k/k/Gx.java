package k.k;

import java.awt.Color;

/**
 * The look of an edge: its arrows, line colour and line type. An edge starts with no arrows, a black line and a
 * thin stroke.
 */
public class Gx {
   k.A.i edge;
   private vP sourceArrow = vP.S;
   private vP targetArrow = vP.S;
   private Color lineColor = Color.BLACK;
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
}
