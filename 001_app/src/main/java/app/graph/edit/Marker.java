/*
 * Declares the Marker class, which has no fields or methods.
 */
package app.graph.edit;

class Marker {
}
