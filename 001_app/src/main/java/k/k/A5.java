package k.k;

/**
 * How a router lays out what it routes.
 */
public class A5 {
}
