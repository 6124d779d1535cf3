/*
 * Contract for writing, reading and converting a value tied to a ModelItem over Java object
 * streams.
 */
package app.graph.edit;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public interface ObjectSerializer
{

    public abstract void writeValue(ModelItem graphelement, Object value, ObjectOutputStream objectoutputstream)
        throws IOException;

    public abstract Object readValue(ModelItem graphelement, ObjectInputStream objectinputstream)
        throws IOException;

    /**
     * Turns a value belonging to the first item into a value for the second item.
     */
    public abstract Object convertValue(ModelItem graphelement, Object value, ModelItem graphelement1);
}
