package graph.base;

/**
 * Values kept per element of a graph.
 */
public interface DataMap {
   Object get(Object key);

   boolean getBool(Object key);
}
