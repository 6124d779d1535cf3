// Stand-in for the host platform: a map from a key to several values.
package com.intellij.util.containers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * remove keeps a key whose values are emptied, so entrySet still lists it; the platform's MultiMap
 * drops that key.
 */
public class MultiMap<K, V> {
  private final Map<K, Collection<V>> myMap = new LinkedHashMap<>();

  public void putValue(K key, V value) {
    myMap.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
  }

  public void putAllValues(MultiMap<? extends K, ? extends V> other) {
    for (Map.Entry<? extends K, ? extends Collection<? extends V>> entry : ((MultiMap<K, V>)(MultiMap)other).myMap.entrySet()) {
      for (V value : entry.getValue()) putValue(entry.getKey(), value);
    }
  }

  public boolean remove(K key, V value) {
    Collection<V> values = myMap.get(key);
    return values != null && values.remove(value);
  }

  public Collection<V> get(K key) {
    return myMap.getOrDefault(key, List.of());
  }

  public Collection<V> values() {
    List<V> result = new ArrayList<>();
    myMap.values().forEach(result::addAll);
    return result;
  }

  public Set<Map.Entry<K, Collection<V>>> entrySet() {
    return myMap.entrySet();
  }
}
