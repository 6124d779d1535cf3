/*
 * Lookup whose get returns each key unchanged, so every object maps to itself.
 */
package app.graph.edit;

class IdentityMapping extends app.data.LookupBase
{

    IdentityMapping(GraphUtilities g2dutilities)
    {
        this$0 = g2dutilities;
    }

    public Object get(Object obj)
    {
        return obj;
    }

    private final GraphUtilities this$0;
}
