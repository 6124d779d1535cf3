package app.graph.edit;

/**
 * What a hyperlink in a label points at.
 */
public interface HyperlinkTarget {
}
