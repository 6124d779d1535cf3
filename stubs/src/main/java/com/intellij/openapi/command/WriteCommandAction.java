// Stand-in for the host platform: runs a change of documents as one undoable command (the stand-in runs it directly).
package com.intellij.openapi.command;

import com.intellij.openapi.project.Project;

public final class WriteCommandAction {
  private WriteCommandAction() {
  }

  public static Builder writeCommandAction(Project project) {
    return new Builder();
  }

  public static final class Builder {
    public <E extends Throwable> void run(com.intellij.util.ThrowableRunnable<E> action) throws E {
      action.run();
    }
  }
}
