// Stand-in for the GL dual-input render context: plain, only what this project calls.
package dual;

import effects.SurfaceSource;

public class RenderContext extends SurfaceSource {

    public int primaryTextureId;
    public int secondaryTextureId;
}
