/*
 * Keeps one snap point in step with another. copyState copies the enabled flag, radius, weight,
 * offset and scale from the source, while deactivate only disables the target.
 */
package app.graph.edit;

final class PointStateCopier implements Syncable {
  private final SnapPoint to;
  private final SnapPoint from;
  public PointStateCopier(final SnapPoint to, final SnapPoint from) {
    super();
    this.to = to;
    this.from = from;
  }
  public void deactivate() {
    to.setEnabled(false);
  }
  public void copyState() {
    to.setEnabled(from.isEnabled());
    to.setRadius(from.getRadius());
    to.setWeight(from.getWeight());
    to.setOffset(from.getOffset());
    to.setScale(from.getScale());
  }
}
