// Stand-in for the GL thread's executor: plain, it runs each task in place.
package gl;

import java.util.concurrent.Executor;

public class GlContext implements Executor {

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
