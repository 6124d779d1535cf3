/*
 * Marker whose toString reports that sloppy rect painting is off.
 */
package app.graph.edit;

final class SloppyRectMarker {

    public String toString() {
        return "sloppy rect painting off";
    }
}
