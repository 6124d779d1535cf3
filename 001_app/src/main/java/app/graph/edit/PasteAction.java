/*
 * Swing action that pastes the editor clipboard into the current graph and is enabled only while
 * the clipboard is non-empty. Each run picks a paste point, chooses an optional target group node
 * according to a policy, calls GraphEditor.paste, then selects the newly added nodes and their
 * edges. It finally stores the next paste location under PASTE_LOCATION, so the following run
 * starts from there.
 */
package app.graph.edit;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;

import app.tree.NodeQuery;
import app.reflect.NodeCursor;
import app.reflect.ObjectIterator;

final class PasteAction extends AbstractAction implements PropertyChangeListener
{
    private final GraphEditor this$0;

    PasteAction(GraphEditor editor)
    {
        super("Paste");
        this$0 = editor;
        // The enabled state starts from the clipboard as it is now; the listener registered next
        // keeps it in step afterwards.
        setEnabled(!editor.isClipboardEmpty());
        editor.addClipboardListener(this);
    }

    public void actionPerformed(ActionEvent ev)
    {
        boolean flag = ItemView.ALTERNATE_FLOW;
        GraphModel graphitem = this$0.getGraph();
        // Without a stored location, the default Connector is used.
        app.geom.Connector connector = (app.geom.Connector)getValue("PASTE_LOCATION");
        if(connector == null)
            connector = new app.geom.Connector();
        EditorView view = GraphEditor.getViewContainer(this$0).getCurrentView();
        if(view instanceof EditorCanvas)
        {
            EditorCanvas editorcanvas = (EditorCanvas)view;
            // A stored point outside the visible rectangle is replaced by the last mouse position,
            // so the paste lands inside the visible area.
            if(!editorcanvas.getVisibleRect().contains(connector.x, connector.y))
                connector = new app.geom.Connector(editorcanvas.getLastMouseLocation().getX(), editorcanvas.getLastMouseLocation().getY());
        }
        // The node count before pasting, used afterwards to count how many nodes the paste added.
        int i = graphitem.nodeCount();
        app.reflect.Node target = null;
        Object value = getValue("PASTE_TARGET_GROUP_POLICY");
        byte policy;
        // With ItemView.ALTERNATE_FLOW false, a Byte stored under PASTE_TARGET_GROUP_POLICY
        // overrides the editor's policy; null or any other type falls back to the editor's policy.
        if(value instanceof Byte)
        {
            policy = ((Byte)value).byteValue();
            if(flag)
                policy = this$0.getPasteTargetGroupPolicy();
        } else
        {
            policy = this$0.getPasteTargetGroupPolicy();
        }
label0:
        {
label1:
            {
                // Policy 1 takes the first hit group node at the paste point, policy 2 scans every
                // node for the best group, and any other value pastes with no target group.
                switch(policy)
                {
                case 1: // '\001'
                    // first group node hit at the paste location
                    EditorView view1 = GraphEditor.getViewContainer(this$0).getCurrentView();
                    HitResult hitresult;
                    // Canvas views use their own hit test, while other views build a HitResult
                    // straight from the graph.
                    if(view1 instanceof EditorCanvas)
                    {
                        hitresult = ((EditorCanvas)view1).getHits(connector.getX(), connector.getY(), 1, false);
                        if(flag)
                            hitresult = new HitResult(graphitem, (new HitFilterFactory()).createFilter(graphitem, 1), connector.getX(), connector.getY(), false);
                    } else
                    {
                        hitresult = new HitResult(graphitem, (new HitFilterFactory()).createFilter(graphitem, 1), connector.getX(), connector.getY(), false);
                    }
                    NodeQuery nodeselectionmodel = graphitem.getNodeQuery();
                    // Without a NodeQuery or any hit nodes, target stays null.
                    if(nodeselectionmodel != null && hitresult.hasNodes())
                    {
                        ObjectIterator objectiterator = hitresult.nodes();
                        do
                        {
                            if(!objectiterator.ok())
                                break label1;
                            app.reflect.Node node = (app.reflect.Node)objectiterator.current();
                            if(nodeselectionmodel.isGroupNode(node))
                            {
                                target = node;
                                break label1;
                            }
                            objectiterator.next();
                        } while(!flag);
                        break;
                    }
                    break label1;

                case 2: // '\002'
                    break;

                default:
                    break label1;
                }
                // nearest group node; groups that contain the paste location take precedence
                boolean flag1 = false;
                // Starting at positive infinity makes the first group node examined the initial
                // candidate.
                double d = (1.0D / 0.0D);
                NodeQuery nodeselectionmodel1 = graphitem.getNodeQuery();
                NodeCursor nodecursor = graphitem.nodeCursor();
                while(nodecursor.ok())
                {
                    app.reflect.Node node1 = nodecursor.node();
                    if(flag)
                        break label0;
                    if(nodeselectionmodel1 != null && nodeselectionmodel1.isGroupNode(node1))
                    {
label2:
                        {
                            ItemView nodeRealizer = graphitem.getItemView(node1);
                            // Once a group that contains the paste point has been found, only
                            // another containing group whose center is closer can replace it.
                            if(flag1)
                            {
                                if(!nodeRealizer.contains(connector.getX(), connector.getY()))
                                    break label2;
                                double d1 = connector.distanceTo(nodeRealizer.getCenterX(), nodeRealizer.getCenterY());
                                if(!(d > d1))
                                    break label2;
                                d = d1;
                                target = node1;
                                if(!flag)
                                    break label2;
                            }
                            // The first containing group resets the best distance to its own
                            // center distance and discards any non-containing candidate. For
                            // example, a non-containing group at distance 5 followed by a
                            // containing group at distance 40 leaves the containing one as the
                            // target, with d = 40.
                            if(nodeRealizer.contains(connector.getX(), connector.getY()))
                            {
                                d = connector.distanceTo(nodeRealizer.getCenterX(), nodeRealizer.getCenterY());
                                flag1 = true;
                                target = node1;
                                if(!flag)
                                    break label2;
                            }
                            double d2 = connector.distanceTo(nodeRealizer.getCenterX(), nodeRealizer.getCenterY());
                            if(d > d2)
                            {
                                d = d2;
                                target = node1;
                            }
                        }
                    }
                    nodecursor.next();
                    if(flag)
                        break;
                }
            }
            // Target may still be null here when no group qualified.
            this$0.paste(graphitem, target, connector.getX(), connector.getY());
            graphitem.updateViews();
        }
        // the pasted nodes were appended at the end; select them and their edges
        NodeCursor nodecursor1 = graphitem.nodeCursor();
        // Walks backwards from the last node, one step per added node. For example, 10 nodes
        // before the paste and 13 after selects the last three.
        nodecursor1.toLast();
        while(graphitem.nodeCount() > i)
        {
            graphitem.setSelected(nodecursor1.node(), true);
            graphitem.setEdgesSelected(nodecursor1.node().edges(), true);
            i++;
            nodecursor1.prev();
            if(flag)
                return;
            if(flag)
                break;
        }

        // The next run starts from the point the editor derives from this paste point.
        putValue("PASTE_LOCATION", this$0.nextPasteLocation(connector.x, connector.y));
        graphitem.refresh();
    }

    public void propertyChange(PropertyChangeEvent propertychangeevent)
    {
        // Only the clipboard's "empty" property affects enablement.
        if(propertychangeevent.getPropertyName().equals("empty"))
            setEnabled(!this$0.isClipboardEmpty());
    }
}
