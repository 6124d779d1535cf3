/*
 * Wraps one HashMap in a serializable object. The map starts empty.
 */
package app.layout.layering;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

class MapHolder
implements Serializable {
    Map map = new HashMap();

    MapHolder() {
    }
}
