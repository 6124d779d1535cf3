// Stand-in for the host platform: the frame around a tool window's content.
package com.intellij.openapi.wm.impl;

import javax.swing.JPanel;

public abstract class InternalDecorator extends JPanel {
}
