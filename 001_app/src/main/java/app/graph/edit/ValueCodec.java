/*
 * Writes, reads and copies a value attached to an item, with copy also given a second item.
 */
package app.graph.edit;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public interface ValueCodec {
    void write(Item item, Object value, ObjectOutputStream out) throws IOException;

    Object read(Item item, ObjectInputStream in) throws IOException;

    Object copy(Item item, Object value, Item other);
}
