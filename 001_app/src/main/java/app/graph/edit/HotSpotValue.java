/*
 * Immutable pair of a GraphModel and a Location, both fixed at construction and read back through
 * getters.
 */
package app.graph.edit;

final class HotSpotValue
{

    public HotSpotValue(GraphModel graphitem, Location inputmode)
    {
        graph = graphitem;
        inputMode = inputmode;
    }

    public GraphModel getGraph()
    {
        return graph;
    }

    public Location getInputMode()
    {
        return inputMode;
    }

    private final GraphModel graph;
    private final Location inputMode;
}
