/*
 * Creates ElementShape objects from an item, an item pair, a view or nothing; subclasses must use
 * the FactoryToken constructor.
 */
package app.graph.edit;

public abstract class ElementFactory {
    private ElementFactory() {
    }

    abstract ElementShape createFor(Item item);

    abstract ElementShape createBetween(Item from, Item to);

    abstract ElementShape createForView(ItemView view);

    abstract ElementShape create();

    ElementFactory(FactoryToken token) {
        this();
    }
}
