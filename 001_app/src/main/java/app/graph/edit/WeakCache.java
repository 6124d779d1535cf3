package app.graph.edit;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * A weak hash map that maps keys to weakly referenced values. 
 */
final class WeakCache
{
  private final WeakHashMap entries = new WeakHashMap();

  void put(Object key, Object value)
  {
    // Keys and values are both held weakly, so an entry can disappear once either one is
    // collected.
    entries.put(key, new WeakReference(value));
  }

  Object get(Object key)
  {
    WeakReference ref = (WeakReference)entries.get(key);
    // Null is returned both for a missing key and for a value that has been collected.
    return ref == null ? null : ref.get();
  }

  void clear()
  {
    entries.clear();
  }
}
