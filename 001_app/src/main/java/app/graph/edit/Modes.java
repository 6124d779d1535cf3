/*
 * Integer constants for the four mode states, idle through done.
 */
package app.graph.edit;

public interface Modes {
    int STATE_IDLE = 0;
    int STATE_ACTIVE = 1;
    int STATE_DRAG = 2;
    int STATE_DONE = 3;
}
