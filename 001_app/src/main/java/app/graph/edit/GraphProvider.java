package app.graph.edit;

/**
 * Classes implementing this interface provide access to a <code>Graph2D</code>.
 */
public interface GraphProvider {

  /**
   * Returns the <code>Graph2D</code>.
   */
  Graph2D getModel();
}
