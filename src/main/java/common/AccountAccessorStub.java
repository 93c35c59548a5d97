/*
 * Holds one static int flag shared across the process.
 */
package common;

public final class AccountAccessorStub {

    public static int flag;
}
