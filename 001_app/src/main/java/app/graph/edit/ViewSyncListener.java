/*
 * Moves the mini view panel over to whichever graph view becomes current.
 */
package app.graph.edit;

class ViewSyncListener
    implements CurrentViewListener
{
    private final MiniViewPanel owner;

    ViewSyncListener(MiniViewPanel miniViewPanel)
    {
        owner = miniViewPanel;
    }

    public void currentViewChanged(GraphView graphView)
    {
        if(MiniViewPanel.isInstalled(owner))
        {
            // The old view is uninstalled first, so the panel never stays attached to two views.
            owner.uninstall(MiniViewPanel.getCurrentView(owner));
            owner.install(graphView);
        }
        // The current view is recorded even when the panel is not installed, so a later install
        // finds it.
        MiniViewPanel.setCurrentView(owner, graphView);
    }
}
