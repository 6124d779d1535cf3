/*
 * Hosts an overview panel for one graph view in its center. It also keeps an installed flag and a
 * current view, which package code reads and sets through static accessors.
 */
package app.graph.edit;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * A panel that shows an overview of the current view, following the view that becomes current.
 */
public class MiniViewPanel extends JPanel {
   private GraphView currentView;
   private boolean installed;
   private OverviewPanel overview;

   public MiniViewPanel() {
      super(new BorderLayout());
   }

   public void install(GraphView view) {
      // A null view leaves the panel empty and not installed.
      if (view != null) {
         this.overview = new OverviewPanel(view);
         this.add(this.overview, BorderLayout.CENTER);
         this.installed = true;
      }
   }

   public void uninstall(GraphView view) {
      if (this.overview != null) {
         this.remove(this.overview);
         this.overview = null;
      }
      // The flag is cleared even when no overview was present.
      this.installed = false;
   }

   static boolean isInstalled(MiniViewPanel panel) {
      return panel.installed;
   }

   static GraphView getCurrentView(MiniViewPanel panel) {
      return panel.currentView;
   }

   static void setCurrentView(MiniViewPanel panel, GraphView view) {
      panel.currentView = view;
   }
}
