/*
 * Boolean lookup that answers true only for Edge objects contained in the owning ItemHolder; any
 * other key, including null, yields false.
 */
package app.graph.edit;

class EdgeLookup extends app.data.LookupBase
{
    private final ItemHolder this$0;

    EdgeLookup(ItemHolder graphedgehighlighter)
    {
        this$0 = graphedgehighlighter;
    }

    public boolean getBool(Object obj)
    {
        if(obj instanceof app.reflect.Edge)
        {
            app.reflect.Edge edge = (app.reflect.Edge)obj;
            return this$0.contains(edge);
        } else
        {
            return false;
        }
    }
}
