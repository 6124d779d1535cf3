/*
 * Callback interface that receives graph events as OwnedPropertyChangeEvent objects.
 */
package app.graph.edit;

public interface Graph2DListener {
    void onGraph2DEvent(OwnedPropertyChangeEvent command);
}
