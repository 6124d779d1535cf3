package k.G.k.output;

import java.util.HashMap;
import java.util.Map;

/**
 * The properties a GraphML document is written with.
 */
public class WriteContext {
   private final Map properties = new HashMap();

   public Object getProperty(String key) {
      // Gives null for any key that is not held.
      return this.properties.get(key);
   }
}
