/*
 * Interface for the preference operations; each takes the message's argument list and returns the
 * reply value.
 */
package prefs;

import java.util.List;

public interface PreferencesService {

    Object remove(List args);

    Object setBool(List args);

    Object setString(List args);

    Object setInt(List args);

    Object setDouble(List args);

    Object setEncodedStringList(List args);

    Object setDeprecatedStringList(List args);

    Object clear(List args);

    Object getAll(List args);
}
