/*
 * Holds an app id, which key() returns unchanged.
 */
package measurement;

public final class AppMetadata {

    public final String appId;

    public AppMetadata(String appId) {
        this.appId = appId;
    }

    public String key() {
        return appId;
    }
}
