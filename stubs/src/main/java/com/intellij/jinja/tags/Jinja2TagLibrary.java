// Stand-in for the host platform: the tags and filters of the template languages.
package com.intellij.jinja.tags;

import com.jetbrains.python.psi.PyElement;

public final class Jinja2TagLibrary {
  private Jinja2TagLibrary() {
  }

  /** Is handed the tags and filters a library registers; a processor that is done stops the walk. */
  public abstract static class TagProcessor {
    public void processTag(String name, PyElement declaration) {
    }

    public void processFilter(String name, PyElement declaration) {
    }

    private boolean myDone;

    public boolean isDone() {
      return myDone;
    }

    public void setDone(boolean done) {
      myDone = done;
    }

    public void process(String name, PyElement declaration, boolean isTag) {
      if (isTag) processTag(name, declaration);
      else processFilter(name, declaration);
    }
  }
}
