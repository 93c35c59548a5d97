// Stand-in for the remote measurement service: plain, it keeps what it is sent and answers what the caller set.
package measurement;

import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MeasurementService {

    public final List<Object> calls = new ArrayList<>();
    // What request answers.
    public Object answer;

    public void setCurrentScreen(long id, String name, String className, String packageName) throws RemoteException {
        calls.add(Arrays.asList(id, name, className, packageName));
        Log.d("MeasurementService", "current screen " + name);
    }

    // Sends the app's metadata and returns the service's answer.
    public Object request(AppMetadata metadata) throws RemoteException {
        calls.add(metadata);
        return answer;
    }
}
