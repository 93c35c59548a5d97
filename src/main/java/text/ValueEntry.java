/*
 * Node of a singly linked chain holding a kind, a value and the next node.
 */
package text;

public final class ValueEntry {

    public final int kind;
    public ValueEntry next;
    public Object value;

    public ValueEntry(int kind) {
        this.kind = kind;
    }
}
