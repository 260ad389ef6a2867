/*
 * Folds a long into an int hash by XORing its two halves.
 */
package app.ixbetro.ixbetro.component;

public class RemoveAdsChallengeFirebaseModel_$$ExternalSynthetic0
{
    // Same result as Long.hashCode(long)
    public static int m0(long value) {
        // Example: 1L << 32 gives 1, since high half 1 XOR low 0.
        return (int) (value ^ value >>> 32);
    }
}
