package app.layout.layering;

import app.layout.hooks.NodeHook;

/**
 * The owner of a node hook; with none set, the hook does nothing.
 */
class HookHost {
   /**
    * Starts with a hook that does nothing, so this field is never null.
    */
   private NodeHook hook = new NoOpListener(this);
}
