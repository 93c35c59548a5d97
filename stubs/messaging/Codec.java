// Stand-in for the host's message codec: the messenger passes messages as they are, so it has no members.
package messaging;

public interface Codec {
}
