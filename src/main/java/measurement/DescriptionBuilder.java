/*
 * Renders a name followed by the values of a chain of ValueEntry nodes in braces. head is an empty
 * starting node whose own value is never printed; values live in the nodes after it.
 */
package measurement;

import text.ValueEntry;

/**
 * Builds "Name{v1, v2}" from a chain of entries; also runs tasks in place.
 */
public final class DescriptionBuilder {

    public final String name;
    public final ValueEntry head = new ValueEntry(0);
    public Object last = head;

    public DescriptionBuilder(String name, int kind) {
        this.name = name;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name).append('{');
        String separator = "";
        // The walk starts after head: no entries gives Name{}, and entries holding 1 then 2 give
        // Name{1, 2}.
        for (ValueEntry entry = head.next; entry != null; entry = entry.next) {
            // The separator is empty before the first value, so the output never begins with a
            // comma.
            text.append(separator).append(entry.value);
            separator = ", ";
        }
        return text.append('}').toString();
    }

    public void submit(Runnable task) {
        task.run();
    }
}
