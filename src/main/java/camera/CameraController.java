/*
 * Holds the listener that is given camera state updates.
 */
package camera;

import java.util.function.Consumer;

public final class CameraController {

    public Consumer<CameraState> stateListener;
}
