/*
 * Interface for the path queries; each takes the message's argument list and returns the value to
 * send as the reply.
 */
package paths;

import java.util.List;

public interface PathService {

    Object getTemporaryPath(List args);

    Object getApplicationSupportPath(List args);

    Object getApplicationDocumentsPath(List args);

    Object getApplicationCachePath(List args);

    Object getExternalStoragePath(List args);

    Object getExternalCachePaths(List args);

    Object getExternalStoragePaths(List args);
}
