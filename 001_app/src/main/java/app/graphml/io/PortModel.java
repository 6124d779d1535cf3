package app.graphml.io;

/**
 * The port part of a described element.
 */
public class PortModel {
}
