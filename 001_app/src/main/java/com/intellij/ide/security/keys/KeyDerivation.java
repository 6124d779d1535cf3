package com.intellij.ide.security.keys;

// Derives the keys of the hidden string tables from two seeds and a salt.
public final class KeyDerivation {
    private final long seed;

    private KeyDerivation(long seed) {
        this.seed = seed;
    }

    /**
     * XOR makes swapped seeds give the same keys.
     */
    public static KeyDerivation forSeeds(long first, long second, Object context) {
        return new KeyDerivation(first ^ second);
    }

    /**
     * For a fixed seed each salt gives a different key, and key ^ seed gives back the salt.
     */
    public long derive(long salt) {
        return seed ^ salt;
    }
}
