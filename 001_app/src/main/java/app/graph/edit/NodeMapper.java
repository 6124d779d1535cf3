/*
 * Maps an item to the ViewShape that stands for it.
 */
package app.graph.edit;

public interface NodeMapper {
    ViewShape map(Item item);
}
