/*
 * Shows a component's error text as a popup tooltip drawn in the validator error colors, with one
 * controller per installed component. The overridden mouse and focus handlers do not call the
 * private methods directly. Each one builds a long key, packs arguments with ReflectionLookup,
 * resolves a Method by a numeric id and invokes it on this instance. Popups are stored and cleared
 * through fields that are also resolved by id.
 */
package com.intellij.ide.codewithme.session;

import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.ReflectionLookup;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.Popup;

import org.jetbrains.annotations.Nls;

/**
 * Shows the error message stored in a component's client property as a tooltip popup.
 */
final class ErrorTipController extends MouseAdapter implements MouseListener, FocusListener {
  private static final @Nls String errorKey = decodeErrorKey();

  private Popup popup;

  private ErrorTipController() {
    super();
  }

  /**
   * A fresh controller is registered as both the mouse and the focus listener, so each component
   * keeps its own popup state.
   */
  public  static void install(JComponent input) {
    ErrorTipController instance = new ErrorTipController();
    input.addMouseListener(instance);
    input.addFocusListener(instance);
  }

  private void showTip(long key, JComponent input) {
    try {
      // The message comes from the client property under the decoded key; if there is no message,
      // nothing is created or shown.
      String message = (String)input.getClientProperty(errorKey);
      if (message == null)
        return;

      JToolTip tip = input.createToolTip();
      tip.setTipText(message);
      tip.setBackground(JBUI.CurrentTheme.Validator.errorBackgroundColor());
      tip.setBorder(JBUI.Borders.customLine(JBUI.CurrentTheme.Validator.errorBorderColor()));

      // The popup is created by a static method resolved through the reflection table
      Object[] args = ReflectionLookup.pack(input, tip);
      Method factory = ReflectionLookup.resolveMethod(6143212733334448166L, key);
      Object created;
      try {
        // The receiver is null, so the resolved method must be static. The cause of an
        // InvocationTargetException is thrown instead of the wrapper, so callers see the original
        // exception.
        created = factory.invoke(null, args);
      } catch (InvocationTargetException invocationError) {
        throw invocationError.getTargetException();
      }
      // The created popup is stored in the field resolved by id and then read back from that same
      // field to be shown.
      ReflectionLookup.resolveField(5921900102209422387L, key).set(this, created);
      ((Popup)ReflectionLookup.resolveField(5921900102209422387L, key).get(this)).show();
    }
    catch (Throwable undeclared) {
      // rethrow lets checked exceptions leave this method without being declared.
      throw rethrow(undeclared);
    }
  }

  private void hideTip(long key) {
    try {
      String marker = FlowGuard.marker();
      // A negative key skips the hide step and only clears the field.
      if (key >= 0L) {
        Popup current = (Popup)ReflectionLookup.resolveField(641365531059920635L, key).get(this);
        // With a null marker and no stored popup, the method returns early and the field is left
        // as it is.
        if (marker == null) {
          if (current == null)
            return;
          current = (Popup)ReflectionLookup.resolveField(641365531059920635L, key).get(this);
        }
        current.hide();
      }
      // The field is cleared after hiding, so a later show starts from an empty slot.
      ReflectionLookup.resolveField(641365531059920635L, key).set(this, null);
    }
    catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }


  @Override
  public  void focusGained(FocusEvent e) {
    // Gaining focus deliberately does nothing; only losing focus triggers a resolved call.
    return;
  }

  @Override
  public  void focusLost(FocusEvent e) {
    try {
      long key = 35640787894674L;
      // The first packed argument is the local key XORed with a constant, and the same local key
      // selects the method in resolveMethod.
      Object[] args = ReflectionLookup.pack(key ^ 0xe5b74188d82L);
      Method target = ReflectionLookup.resolveMethod(-8834680301989970857L, key);
      try {
        target.invoke(this, args);
      } catch (InvocationTargetException invocationError) {
        throw invocationError.getTargetException();
      }
    }
    catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public  void mouseEntered(MouseEvent e) {
    try {
      long key = 95286951169249L;
      // The event source is cast to JComponent, which holds because install registers only on
      // JComponents.
      Object[] args = ReflectionLookup.pack(key ^ 0x3ed191f31a39L, (JComponent)e.getComponent());
      Method target = ReflectionLookup.resolveMethod(5194418662438636003L, key);
      try {
        target.invoke(this, args);
      } catch (InvocationTargetException invocationError) {
        throw invocationError.getTargetException();
      }
    }
    catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public  void mouseExited(MouseEvent e) {
    try {
      long key = 82040395100054L;
      // Built the same way as focusLost, passing a single derived long as the argument.
      Object[] args = ReflectionLookup.pack(key ^ 0x64acb4036386L);
      Method target = ReflectionLookup.resolveMethod(7737329179655721555L, key);
      try {
        target.invoke(this, args);
      } catch (InvocationTargetException invocationError) {
        throw invocationError.getTargetException();
      }
    }
    catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * The cast to T is erased, so any Throwable, checked or not, is thrown unchanged. The
   * RuntimeException return type only lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }

  // Decodes the client property key under which the error message is stored
  private static String decodeErrorKey() {
    char[] cs = "".toCharArray();
    int index = 0;
    do {
      int mask;
      // This uses the same cycling scheme as AccessibleBox with base 84, e.g. index 2 uses mask
      // 98, giving 84 ^ 98 = 54.
      switch (index % 7) {
        case 0:
          mask = 70;
          break;
        case 1:
          mask = 32;
          break;
        case 2:
          mask = 98;
          break;
        case 3:
          mask = 10;
          break;
        case 4:
          mask = 75;
          break;
        case 5:
          mask = 64;
          break;
        default:
          mask = 48;
          break;
      }
      cs[index] = (char)(cs[index] ^ (84 ^ mask));
      index++;
    }
    while (index < cs.length);
    return new String(cs).intern();
  }
}
