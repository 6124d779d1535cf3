package app.graph.edit;

/**
 * Where and how an action was asked for: the point in world coordinates and the command id.
 */
public class ActionContext {
   private final double x;
   private final double y;
   private final int command;

   /**
    * x and y are world coordinates, not view pixels. All three fields are final.
    */
   public ActionContext(double x, double y, int command) {
      this.x = x;
      this.y = y;
      this.command = command;
   }

   public double getX() {
      return this.x;
   }

   public double getY() {
      return this.y;
   }

   public int getCommand() {
      return this.command;
   }
}
