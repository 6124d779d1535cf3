package app.graph.edit;

import java.awt.Graphics2D;

/**
 * Handles item selection and editor.
 */
interface HandlePainter {

    /**
     * Handles selection of item.
     *
     * @param g    graphics object.
     * @param item item to check.
     */
    void paintItem(Graphics2D g, Item item);

    /**
     * Handles selection of item view.
     *
     * @param g    graphics object.
     * @param item item view to check.
     */
    void paintView(Graphics2D g, ItemView item);

    /**
     * Creates handle for editing/moving.
     *
     * @return created handle.
     */
    Handle createHandle();
}
