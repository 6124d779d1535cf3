// Stand-in for the host platform: a tool window (what a tool window need not do, it does not by default).
package com.intellij.openapi.wm;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.ActionCallback;
import com.intellij.ui.content.ContentManager;
import com.intellij.ui.content.ContentManagerListener;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.util.List;
import java.util.function.Supplier;
import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * Many methods here have default bodies that return null or false or do nothing, where the
 * platform's tool windows do real work, so an implementation must override each one it relies on.
 */
public interface ToolWindow {
  String getId();

  Disposable getDisposable();

  default Project getProject() {
    return null;
  }

  default boolean isDisposed() {
    return false;
  }

  JComponent getComponent();

  ContentManager getContentManager();

  ContentManager getContentManagerIfCreated();

  ToolWindowAnchor getAnchor();

  default void setAnchor(ToolWindowAnchor anchor, Runnable runnable) {
  }

  default boolean isSplitMode() {
    return false;
  }

  default void setSplitMode(boolean split, Runnable runnable) {
  }

  default ActionCallback getReady(Object requestor) {
    return null;
  }

  default boolean isVisible() {
    return false;
  }

  default boolean isActive() {
    return false;
  }

  default void activate(Runnable runnable, boolean autoFocusContents, boolean forced) {
  }

  void show(Runnable runnable);

  default void hide(Runnable runnable) {
  }

  default void hide() {
    hide(null);
  }

  default void remove() {
  }

  default boolean isAutoHide() {
    return false;
  }

  default void setAutoHide(boolean value) {
  }

  default ToolWindowType getType() {
    return null;
  }

  default void setType(ToolWindowType type, Runnable runnable) {
  }

  default Icon getIcon() {
    return null;
  }

  default void setIcon(Icon icon) {
  }

  default String getTitle() {
    return null;
  }

  default void setTitle(String title) {
  }

  default String getStripeTitle() {
    return null;
  }

  default Supplier<String> getStripeTitleProvider() {
    return null;
  }

  default void setStripeTitle(String title) {
  }

  default void setStripeTitleProvider(Supplier<String> title) {
  }

  default boolean isAvailable() {
    return false;
  }

  void setAvailable(boolean value);

  default void setAvailable(boolean value, Runnable runnable) {
  }

  default void setContentUiType(ToolWindowContentUiType type, Runnable runnable) {
  }

  default void setDefaultContentUiType(ToolWindowContentUiType type) {
  }

  default ToolWindowContentUiType getContentUiType() {
    return null;
  }

  default void installWatcher(ContentManager contentManager) {
  }

  default void addContentManagerListener(ContentManagerListener listener) {
  }

  default void setDefaultState(ToolWindowAnchor anchor, ToolWindowType type, Rectangle floatingBounds) {
  }

  default void setToHideOnEmptyContent(boolean hideOnEmpty) {
  }

  default boolean isShowStripeButton() {
    return false;
  }

  default void setShowStripeButton(boolean value) {
  }

  default void showContentPopup(InputEvent inputEvent) {
  }

  default void setTabActions(AnAction... actions) {
  }

  default void setTabDoubleClickActions(List<AnAction> actions) {
  }

  default void setTitleActions(List<AnAction> actions) {
  }

  default void setHelpId(String helpId) {
  }
}
