/*
 * Holds the ApiRegistrar whose messenger carries this channel's outgoing messages.
 */
package webview;

import pigeon.ApiRegistrar;

public final class ScriptChannelApi {

    public ApiRegistrar registrar;
}
