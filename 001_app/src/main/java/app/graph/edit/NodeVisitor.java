/*
 * Callback that receives an item view to act on.
 */
package app.graph.edit;

public interface NodeVisitor {
    void visit(ItemView view);
}
