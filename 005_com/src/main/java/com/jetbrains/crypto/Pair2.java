/*
 * Holds two final values and gives the pair value equality and a hash built from fields resolved
 * by key through ReflectionLookup.
 */
package com.jetbrains.crypto;

import com.jetbrains.codeWithMe.model.ReflectionLookup;

public class Pair2<A, B> {
    public final A first;
    public final B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        // Same object is equal, null or a different runtime class is not, and otherwise both
        // resolved fields must match.
        try {
            long key = 109922412401489L;
            String flag = ControlFlag.value();
            Object candidate = this;
            if (flag == null) {
                if (this == other) {
                    return true;
                }
                candidate = other;
            }

            if (candidate == null) {
                return false;
            }

            Object target = getClass();
            if (flag == null) {
                if (target != other.getClass()) {
                    return false;
                }
                target = other;
            }

            Pair2<?, ?> pair = (Pair2<?, ?>) target;
            // A field resolved by key and read from both this and the other pair; two nulls count
            // as equal, one null does not.
            Object firstValue = ReflectionLookup.resolveField(1306213732170777267L, key).get(this);
            if (firstValue != null
                    ? !firstValue.equals(ReflectionLookup.resolveField(1306213732170777267L, key).get(pair))
                    : ReflectionLookup.resolveField(1306213732170777267L, key).get(pair) != null) {
                return false;
            }

            // A second resolved field, compared the same null-aware way; its result decides
            // equality.
            Object secondValue = ReflectionLookup.resolveField(1306632760259114012L, key).get(this);
            if (secondValue != null) {
                return secondValue.equals(ReflectionLookup.resolveField(1306632760259114012L, key).get(pair));
            }
            return ReflectionLookup.resolveField(1306632760259114012L, key).get(pair) == null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int hashCode() {
        try {
            long key = 42869980085045L;
            String flag = ControlFlag.value();
            Object firstValue = ReflectionLookup.resolveField(4198726477315959511L, key).get(this);
            // Null values hash as 0 when the flag is null.
            int firstHash = flag == null && firstValue == null ? 0 : firstValue.hashCode();
            Object secondValue = ReflectionLookup.resolveField(4199134509596597368L, key).get(this);
            int secondHash = flag == null && secondValue == null ? 0 : secondValue.hashCode();
            // Combines as 31 × first + second; hashes 3 and 5 give 98, so swapping the values
            // gives 158 instead.
            return 31 * firstHash + secondHash;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }

}
