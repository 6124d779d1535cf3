/*
 * Empty filter base; its package constructor ignores its argument, which ArrowMatchFilter passes
 * as null.
 */
package layout.bus;

class FilterBase extends k.p.l {
    private FilterBase() {
    }

    FilterBase(ArrowMatchFilter owner) {
        this();
    }
}
