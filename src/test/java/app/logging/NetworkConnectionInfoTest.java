/*
 * Checks that NetworkConnectionInfo equality and hashing depend on both the network type and the
 * mobile subtype, so a null subtype differs from LTE. It also fixes the toString format.
 */
package app.logging;

import static org.junit.Assert.*;

import org.junit.Test;

public class NetworkConnectionInfoTest {

    @Test
    public void equalsByValue() {
        NetworkConnectionInfo i = new NetworkConnectionInfo(NetworkType.MOBILE, MobileSubtype.LTE);
        assertEquals(i, new NetworkConnectionInfo(NetworkType.MOBILE, MobileSubtype.LTE));
        assertEquals(i.hashCode(), new NetworkConnectionInfo(NetworkType.MOBILE, MobileSubtype.LTE).hashCode());
        assertNotEquals(i, new NetworkConnectionInfo(NetworkType.MOBILE, null));
        assertEquals("NetworkConnectionInfo{networkType=MOBILE, mobileSubtype=LTE}", i.toString());
    }
}
