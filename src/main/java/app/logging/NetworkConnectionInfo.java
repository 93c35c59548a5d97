/*
 * Immutable pair of a network type and a mobile subtype, with equals, hashCode and toString over
 * both fields, where a null field equals only a null field.
 */
package app.logging;

public final class NetworkConnectionInfo extends NetworkConnectionInfoBase {
    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NetworkConnectionInfoBase)) {
            return false;
        }
        // Any NetworkConnectionInfoBase passes the type check, but its fields are read through a
        // cast to NetworkConnectionInfo.
        NetworkConnectionInfoBase networkConnectionInfoBase = (NetworkConnectionInfoBase) o;
        NetworkType networkType = this.networkType;
        if (networkType == null ?
                ((NetworkConnectionInfo) networkConnectionInfoBase).networkType != null :
                !networkType.equals(((NetworkConnectionInfo) networkConnectionInfoBase).networkType)
        ) {
            return false;
        }
        MobileSubtype mobileSubtype = this.mobileSubtype;
        MobileSubtype otherMobileSubtype = ((NetworkConnectionInfo) networkConnectionInfoBase).mobileSubtype;
        return mobileSubtype == null ? otherMobileSubtype == null : mobileSubtype.equals(otherMobileSubtype);
    }

    @Override
    public final int hashCode() {
        NetworkType networkType = this.networkType;
        int networkTypeHash = networkType == null ?
                0 :
                networkType.hashCode();
        // Mixes like the other log value types: 1000003 XOR the type's hash, times 1000003, then
        // XOR the subtype's hash; with both fields null the result is 1000003 * 1000003 wrapped to
        // int.
        int i = (1000003 ^ networkTypeHash) * 1000003;
        final MobileSubtype mobileSubtype = this.mobileSubtype;

        return (mobileSubtype == null ? 0 : mobileSubtype.hashCode()) ^ i;
    }

    @Override
    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
