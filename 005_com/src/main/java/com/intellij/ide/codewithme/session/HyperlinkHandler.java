/*
 * Hyperlink listener for the consent panel's editor panes. When a link is activated, it opens the
 * link's description in the browser.
 */
package com.intellij.ide.codewithme.session;

import com.intellij.ide.BrowserUtil;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Opens the links of the consent panel's texts in the browser.
 */
final class HyperlinkHandler implements HyperlinkListener {
  private final ConsentPanel panel;
  private final JEditorPane pane;

  HyperlinkHandler(ConsentPanel panel, JEditorPane pane) {
    this.panel = panel;
    this.pane = pane;
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
    // Only ACTIVATED events, which are clicks, open a link, and hover events are ignored. The raw
    // description is used, so an href that is not a valid URL still reaches the browse call.
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) BrowserUtil.browse(e.getDescription());
  }
}
