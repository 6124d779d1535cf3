package k.v;

/**
 * What a router is told about the routing it runs.
 */
public class U {
}
