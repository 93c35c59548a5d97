/*
 * Holds one shared QuickActionsCodec instance, a Codec with no members of its own.
 */
package quickactions;

import messaging.Codec;

public final class QuickActionsCodec implements Codec {

    public static final QuickActionsCodec INSTANCE = new QuickActionsCodec();
}
