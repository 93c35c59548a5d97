/*
 * Interface that resolves a Request, given a boolean flag, to a result.
 */
package resolve;

import requests.Request;

public interface Resolver {
    Object resolve(Request request, boolean flag);
}
