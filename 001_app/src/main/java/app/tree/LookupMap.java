/*
 * Answers each get by treating the key as a Node and returning the wrapped query's nodeValue for
 * it.
 */
package app.tree;

import app.reflect.Node;
import app.util.LookupBase;

class LookupMap extends LookupBase {
  private final NodeQuery query;

  LookupMap(NodeQuery query) {
    this.query = query;
  }

  public Object get(Object key) {
    return query.nodeValue((Node) key);
  }
}
