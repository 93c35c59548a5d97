/*
 * Told about each update.
 */
package core;

import updates.Update;

public interface Observer {
    void onUpdate(Update update);
}
