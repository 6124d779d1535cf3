package app.graphml.io;

/**
 * Registers the XGML format with the library: the XGML input creates it before it reads.
 */
public class XgmlSupport {
}
