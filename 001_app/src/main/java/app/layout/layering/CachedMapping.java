/*
 * Overlays a temporary node or edge map on the data provider that a graph holds under one key, so
 * values written during a run hide the stored ones without replacing them. Reads look in the
 * temporary map first and fall back to the stored provider. Writes go only to the temporary map.
 * apply ends the overlay and must be called last, because it disposes the map that the other
 * methods use.
 */
package app.layout.layering;

import app.reflect.EdgeMap;

class CachedMapping
extends app.util.DataMapAdapter {
    private app.reflect.Graph factory;
    private Object subject;
    private boolean nodeKeyed;
    private app.reflect.DataMap store;
    private app.reflect.DataProvider cached;
    /**
     * Set when the graph had no provider for the key and the mapping was not optional. In that
     * state reads return null or 0, writes are dropped and apply does nothing.
     */
    private boolean missing;

    CachedMapping(app.reflect.Graph factory, Object subject, boolean nodeKeyed, boolean optional) {
        super();
        int mode = ControlFlags.mode;
        this.factory = factory;
        this.subject = subject;
        this.nodeKeyed = nodeKeyed;
        this.cached = factory.getDataProvider(subject);
        // With mode 0, a missing provider that is not optional ends construction here, so no
        // temporary map is ever created.
        if (this.cached == null && !optional) {
            this.missing = true;
            if (mode == 0) return;
        }
        this.missing = false;
        // nodeKeyed selects a node map over an edge map. With mode 0 only one of the two is
        // created.
        if (nodeKeyed) {
            this.store = factory.createNodeMap();
            if (mode == 0) return;
        }
        this.store = factory.createEdgeMap();
    }

    boolean isEmpty() {
        return this.missing;
    }

    // disposes the temporary map and puts the original provider back
    void apply() {
        int mode = ControlFlags.mode;
        if (this.missing) {
            return;
        }
        if (this.nodeKeyed) {
            this.factory.disposeNodeMap((app.reflect.NodeMap)this.store);
            if (mode != 0) {
                this.factory.disposeEdgeMap((EdgeMap)this.store);
            }
        } else {
            this.factory.disposeEdgeMap((EdgeMap)this.store);
        }
        // When the graph had no provider before, the key is removed instead of being registered
        // again.
        if (this.cached != null) {
            this.factory.addDataProvider(this.subject, this.cached);
            if (mode == 0) return;
        }
        this.factory.removeDataProvider(this.subject);
    }

    public Object get(Object key) {
        if (this.missing) {
            return null;
        }
        // Without a stored provider, the temporary map is the only source of values.
        if (this.cached != null) {
            Object value = this.store.get(key);
            if (value != null) {
                return value;
            }
            return this.cached.get(key);
        }
        return this.store.get(key);
    }

    public int getInt(Object key) {
        if (this.missing) {
            return 0;
        }
        if (this.cached != null) {
            // A key counts as written only when get returns non-null for it. Otherwise the stored
            // provider's int is returned.
            Object value = this.store.get(key);
            if (value != null) {
                return this.store.getInt(key);
            }
            return this.cached.getInt(key);
        }
        return this.store.getInt(key);
    }

    public void set(Object key, Object value) {
        if (!this.missing) {
            this.store.set(key, value);
        }
    }

    public void setInt(Object key, int value) {
        if (!this.missing) {
            this.store.setInt(key, value);
        }
    }
}
