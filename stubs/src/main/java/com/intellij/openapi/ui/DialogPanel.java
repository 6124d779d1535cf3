// Stand-in for the host platform: a panel whose controls are bound to settings.
package com.intellij.openapi.ui;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class DialogPanel extends JPanel {
  private final List<Runnable> myApplyCallbacks = new ArrayList<>();
  private final List<Runnable> myResetCallbacks = new ArrayList<>();
  private final List<BooleanSupplier> myModifiedChecks = new ArrayList<>();

  public DialogPanel() {
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
  }

  /** Binds a control: apply writes it to the setting, reset reads it back, modified compares the two. */
  public void bind(Runnable apply, Runnable reset, BooleanSupplier modified) {
    myApplyCallbacks.add(apply);
    myResetCallbacks.add(reset);
    myModifiedChecks.add(modified);
  }

  public boolean isModified() {
    for (BooleanSupplier check : myModifiedChecks) if (check.getAsBoolean()) return true;
    return false;
  }

  public void apply() {
    myApplyCallbacks.forEach(Runnable::run);
  }

  public void reset() {
    myResetCallbacks.forEach(Runnable::run);
  }
}
