package app.graph.edit;

import graph.base.Edit;

/**
 * The common base class for all Edits that do not need to be executed.
 */
abstract class BaseEdit implements Edit {
  /**
   * Intentionally empty; these edits record changes that have already been made.
   */
  public void execute() {
  }
}
