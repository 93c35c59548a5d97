/*
 * Builds arrays of codes and maps a code back to its index.
 */
package util;

/**
 * Int codes count from 1, 0 meaning unset.
 */
public final class EnumSupport {

    // The codes 1 to n.
    public static int[] ordinals(int n) {
        // n = 3 gives {1, 2, 3}, and indexOf(3) gives 2; a negative n throws
        // NegativeArraySizeException.
        int[] codes = new int[n];
        for (int i = 0; i < n; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }

    public static int indexOf(int code) {
        return code - 1;
    }
}
