package app.graphml.io;

/**
 * The edge layout part of a described element.
 */
public class EdgeLayoutModel {
}
