package com.sap.cloud.mobile.odata.core;

/**
 * A simple random number generator - can be used when a repeatable sequence of "random" numbers is desired, otherwise
 * {@link java.security.SecureRandom} is preferred.
 *
 * @hide
 */
public class SimpleRandom {

    private int _seed = MIN_SEED;

    public int getSeed() {
        return _seed;
    }

    public int nextInt() {
        return nextInt(MIN_SEED, MAX_SEED);
    }

    public int nextInt(int min) {
        return nextInt(min, MAX_SEED);
    }

    public int nextInt(int min, int max) {
        // Lehmer generator: seed * 16807 modulo (2^31 - 1).
        int n = (int)(((long)_seed * 16807L) % 2147483647L);
        _seed = n;
        // The full default range returns the raw value. Other ranges use a modulo, which is only
        // in range when max is at least min.
        if (min == MIN_SEED && max == MAX_SEED) {
            return n;
        }
        return min + (n % (1 + max - min));
    }

    public void setSeed(int seed) {
        // Clamps to 1 to 2147483646 because a seed of 0 would keep the generator at 0 forever.
        _seed = IntMath.max(MIN_SEED, IntMath.min(MAX_SEED, seed));
    }

    private static final int MAX_SEED = 2147483646; // 2147483647 - 1;
    private static final int MIN_SEED = 1;
}
