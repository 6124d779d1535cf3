package app.graphml.io;

/**
 * The label part of a described element.
 */
public class LabelModel {
}
