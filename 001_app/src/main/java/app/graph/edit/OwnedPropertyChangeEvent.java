/*
 * Property change event that also carries the object whose property changed, with a graph model as
 * its source.
 */
package app.graph.edit;

import java.beans.PropertyChangeEvent;

/**
 * A PropertyChangeEvent that also carries the object owning the changed property.
 */
public class OwnedPropertyChangeEvent extends PropertyChangeEvent
{
    /**
     * The object that owns the changed property, which can differ from the model given as source.
     */
    private Object target;

    public OwnedPropertyChangeEvent(GraphModel source, Object target, String key, Object oldValue, Object newValue)
    {
        super(source, key, oldValue, newValue);
        this.target = target;
    }

    public GraphModel getSourceModel()
    {
        // The cast holds because the constructor accepts only a GraphModel as source.
        return (GraphModel)getSource();
    }

    public Object getTarget()
    {
        return target;
    }

    public String getPropertyName()
    {
        return super.getPropertyName();
    }
}
