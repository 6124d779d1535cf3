/*
 * Node hook whose apply returns at once and leaves the layout and node unchanged.
 */
package app.layout.layering;

import app.layout.LayoutGraph;
import app.layout.hooks.NodeHook;

class NoOpListener implements NodeHook {
    private final HookHost owner;

    NoOpListener(HookHost owner) {
        this.owner = owner;
    }

    public void apply(LayoutGraph layout, app.reflect.Node node) {
    }
}
