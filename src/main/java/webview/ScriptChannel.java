/*
 * Holds a mutable ScriptChannelApi reference, through which posted messages reach the registrar's
 * messenger.
 */
package webview;

public final class ScriptChannel {

    public ScriptChannelApi api;
}
