/*
 * Filter that accepts every object: getBool returns true for any input, including null.
 */
package layout.bus;

class AcceptAllFilter extends k.p.l {
    private final UnfilteredModule owner;

    AcceptAllFilter(UnfilteredModule owner) {
        this.owner = owner;
    }

    public boolean getBool(Object object) {
        return true;
    }
}
