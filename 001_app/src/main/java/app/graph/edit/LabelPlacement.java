package app.graph.edit;

/**
 * Describes the placement of a label.
 */
public class LabelPlacement {

  /**
   * Symbolic constant for a plain label.
   */
  public static final byte SHAPE_PLAIN = 0;

  /**
   * Symbolic constant for a label decorated with a dot.
   */
  public static final byte SHAPE_DOT = 2;

  /**
   * Symbolic constant for a label decorated with an arrow.
   */
  public static final byte SHAPE_ARROW = 1;

  private final double centerX;
  private final double height;
  private final boolean visible;
  private graph.geom.Box bounds;
  private final double angle;
  private final byte kind;
  private final int index;

  /**
   * An invisible plain label at index 0 and x 0.
   */
  LabelPlacement(double height, double angle) {
    this(0, 0, height, false, LabelPlacement.SHAPE_PLAIN, angle);
  }

  /**
   * Creates a LabelPlacement with the given parameters:
   * @param index The index of the label.
   * @param centerX The x value of the label's center.
   * @param height The height of the label; its absolute value is stored.
   * @param visible Determines whether the label is visible.
   * @param kind Describes the shape of the label, one of SHAPE_PLAIN, SHAPE_ARROW, SHAPE_DOT.
   * @param angle The angle of the label.
   */
  public LabelPlacement(int index, double centerX, double height, boolean visible, byte kind, double angle) {
    super();
    this.index = index;
    this.centerX = centerX;
    // Negative heights are stored as their absolute value, so -5 becomes 5.
    this.height = Math.abs(height);
    this.visible = visible;
    this.kind = kind;
    this.angle = angle;
  }

  /**
   * The index of the label.
   */
  public int getIndex() {
    return index;
  }

  /**
   * Returns the x value of the label's center.
   */
  public double getCenterX() {
    return centerX;
  }

  /**
   * Returns the height of the label.
   */
  public double getHeight() {
    return height;
  }

  /**
   * Returns whether this label should be visible.
   */
  public boolean isVisible() {
    return visible;
  }

  /**
   * Returns the kind of the label.
   * @see #SHAPE_PLAIN
   * @see #SHAPE_ARROW
   * @see #SHAPE_DOT
   */
  public byte getKind() {
    return kind;
  }

  /**
   * Returns the angle of the label.
   */
  public double getAngle() {
    return angle;
  }

  /**
   * Sets the bounds of the label from two points.
   */
  void setBounds(double x1, double y1, double x2, double y2) {
    // The box is built from two corner points given in the order passed.
    bounds = new graph.geom.Box(new graph.geom.Connector(x1, y1),
                         new graph.geom.Connector(x2, y2));
  }

  /**
   * @return The bounds set by <code>setBounds</code>.
   */
  graph.geom.Box getBounds() {
    // Null until setBounds has been called.
    return bounds;
  }
}
