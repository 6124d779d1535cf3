package k.G.k.input;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import app.reflect.Graph2;

/**
 * What a GraphML document is read into: the graph, and one helper instance of each class the
 * readers share while reading it.
 */
public class GraphContext {
   private final Graph2 graph;
   /**
    * Keyed by class, so each class has at most one instance per context.
    */
   private final Map instances = new HashMap();

   public GraphContext(Graph2 graph) {
      this.graph = graph;
   }

   public Graph2 getGraph() {
      return this.graph;
   }

   /** The shared instance of a class, made on first use with its constructor without arguments. */
   public Object getInstance(Class type) {
      Object instance = this.instances.get(type);
      if (instance == null) {
         try {
            Constructor constructor = type.getDeclaredConstructor();
            // Lets classes with non-public constructors be made.
            constructor.setAccessible(true);
            instance = constructor.newInstance();
         } catch (ReflectiveOperationException e) {
            // Failures become an unchecked IllegalStateException that keeps the cause.
            throw new IllegalStateException("cannot make a " + type.getName(), e);
         }
         // Cached only after construction succeeds, so a failed class is tried again on the next
         // call.
         this.instances.put(type, instance);
      }
      return instance;
   }
}
