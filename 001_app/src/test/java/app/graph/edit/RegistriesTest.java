/*
 * Tests two registries that keep, per name, a map from an interface type to a handler, then hand
 * out a handler by type or apply the named set to an object. Applying a name runs the stored
 * handler on the target, while an unknown name or an empty map is rejected with
 * IllegalArgumentException.
 */
package app.graph.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class RegistriesTest {
   /**
    * Empty sub-interfaces let the test supply k.k.De and k.k.Du instances as an anonymous class
    * and a method reference.
    */
   interface Painter extends k.k.De {
   }

   interface Visitor extends k.k.Du {
   }

   @Test
   void namedConfigurationsAndProfilesAreHandedOut() throws Exception {
      GenericNodeRealizerRegistry registry = NodeRealizer.getInstance();
      Painter painter = new Painter() {
      };
      List<ItemView> visited = new ArrayList<>();
      Visitor visitor = visited::add;
      Map contents = registry.createEmptyMap();
      // Keys are Class objects, so getConfigValue matches by type; a type with no entry, such as
      // k.k.rV, yields null.
      contents.put(Class.forName("k.k.De"), painter);
      contents.put(Class.forName("k.k.Du"), visitor);
      registry.putConfig("round", contents);
      assertSame(painter, registry.getConfigValue("round", k.k.De.class));
      assertNull(registry.getConfigValue("round", k.k.rV.class));

      NodeRealizer realizer = new NodeRealizer();
      // Applying "round" passes the realizer once to the stored k.k.Du handler, which records it
      // in visited.
      registry.applyConfig(realizer, "round");
      assertEquals(List.of(realizer), visited);
      assertThrows(IllegalArgumentException.class, () -> registry.applyConfig(realizer, "missing"));

      ProfileRegistry profiles = new ProfileRegistry();
      Map handlers = profiles.createDefaultHandlers();
      assertThrows(IllegalArgumentException.class, () -> profiles.register("bad", Map.of()));
      List<StrategyProvider> installed = new ArrayList<>();
      // Replacing the Gm entry with a recording handler shows which object activate passes to it.
      handlers.put(Gm.class, (Gm)installed::add);
      profiles.register("smooth", handlers);
      StrategyProvider edgeView = new StrategyProvider(new GraphModel(), null);
      profiles.activate(edgeView, "smooth");
      assertEquals(List.of(edgeView), installed);
      // getHandler returns the very instance stored under jo in the registered map.
      assertSame(handlers.get(jo.class), profiles.getHandler("smooth", jo.class));
   }
}
