package app.graphml.io;

/**
 * The layout part of a described element.
 */
public class LayoutModel {
}
