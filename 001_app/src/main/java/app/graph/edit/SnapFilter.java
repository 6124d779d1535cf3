/*
 * Callback that decides whether a snap line counts as hit for two given values.
 */
package app.graph.edit;

public interface SnapFilter {

    boolean hitTest(SnapLine snapLine, double d, double d1);
}
