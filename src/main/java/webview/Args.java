/*
 * Holds one int kind, fixed when constructed, which is passed as the reply argument to both
 * AuthDelegate callbacks.
 */
package webview;

/**
 * The reply object handed to the auth delegate.
 */
public final class Args {

    public final int kind;

    public Args(int kind) {
        this.kind = kind;
    }
}
