package app.graph.edit;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Stores, reads and copies user data attached to an item.
 */
public interface UserDataHandler {
    /**
     * Writes data to out; readUserData must read the same sequence back in the same order.
     */
    void storeUserData(ItemView view, Object data, ObjectOutputStream out) throws IOException;

    Object readUserData(ItemView view, ObjectInputStream in) throws IOException;

    Object copyUserData(ItemView view, Object source, ItemView target);
}
