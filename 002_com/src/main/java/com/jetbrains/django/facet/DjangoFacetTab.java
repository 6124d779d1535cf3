/*
 * Facet editor tab that places a DjangoSettingsPanel inside a padded panel. It forwards the
 * modified check, apply and reset to that panel, always passing the configuration object it was
 * built with. So edits land directly in the settings the facet persists.
 */
package com.jetbrains.django.facet;

import com.intellij.facet.ui.FacetEditorContext;
import com.intellij.facet.ui.FacetEditorTab;
import com.intellij.util.ui.JBUI;
import com.jetbrains.django.ui.DjangoBundle;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

public class DjangoFacetTab extends FacetEditorTab {
  private final DjangoFacetConfiguration myConfig;
  private final DjangoSettingsPanel myPanel;

  public DjangoFacetTab(DjangoFacetConfiguration config, FacetEditorContext facetEditorContext) {
    myConfig = config;
    // Built once per tab from the editor context's project; createComponent wraps this same
    // instance.
    myPanel = new DjangoSettingsPanel(facetEditorContext.getProject());
  }

  @Nls
  public String getDisplayName() {
    return DjangoBundle.message("configurable.DjangoFacetTab.display.name");
  }

  @NotNull
  public JComponent createComponent() {
    final JPanel panel = new JPanel(new BorderLayout());
    panel.add(myPanel, BorderLayout.CENTER);
    // Empty border insets of top 5, left 10, bottom 10 and right 10, scaled by JBUI.
    panel.setBorder(JBUI.Borders.empty(5, 10, 10, 10));
    return panel;
  }

  public boolean isModified() {
    return myPanel.isModified(myConfig);
  }

  public void apply() {
    myPanel.apply(myConfig);
  }

  public void reset() {
    myPanel.reset(myConfig);
  }

  @Override
  public String getHelpTopic() {
    return "django_support";
  }
}
