/*
 * Empty package-private class with no declared fields, methods or constructors.
 */
package layout.bus;

class Placeholder {

}
