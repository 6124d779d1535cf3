/*
 * Per-edge lookup that returns the wrapped k.A.k_2's value when it has one. Otherwise it picks by
 * edge kind: edges whose J_7 is true get a shared kh built from byte 0, and all other edges get
 * the given fallback.
 */
package layout.bus;

import k.a.kh;

final class FallbackLookup extends k.p.l {
    private static final kh defaultValue = kh.J((byte) 0);

    private final kh fallback;
    private final k.A.k_2 lookup;

    FallbackLookup(kh theFallback, k.A.k_2 theLookup) {
        fallback = theFallback;
        lookup = theLookup;
    }

    public Object get(Object edgeObject) {
        if (lookup != null) {
            Object value = lookup.get(edgeObject);
            // A null lookup and a null value both fall through to the choice by edge kind.
            if (value != null) {
                return value;
            }
        }
        return (((k.A.i) edgeObject).J_7() ? defaultValue : fallback);
    }

    static k.A.k_2 getSelection(FallbackLookup variable) {
        return variable.lookup;
    }
}
