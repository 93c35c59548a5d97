/*
 * Checks CustomKeyTask: mode 0 writes a custom attribute into the metadata store, and mode 1
 * writes an internal key instead. A null key is skipped, unless the application info carries the
 * flag set in the second test, in which case the error is rethrown.
 */
package app.tasks;

import static org.junit.Assert.*;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomKeyTaskTest {

    @Test
    public void setsCustomAttributeOrInternalKey() {
        CrashController c = new CrashController();
        new CustomKeyTask(c, "k", "v", 0).run();
        // A null key in mode 0 leaves the store unchanged, so the map holds only k.
        new CustomKeyTask(c, null, "v", 0).run();
        assertEquals(java.util.Map.of("k", "v"), c.manager.metadata.metadataStore.values);
        new CustomKeyTask(c, "i", "w", 1).run();
        assertEquals("w", c.manager.internalKeys.values.get("i"));
        assertFalse(c.manager.metadata.metadataStore.values.containsKey("i"));
    }

    @Test
    public void nullKeyRethrownWhenDebuggable() {
        CrashController c = new CrashController();
        Context context = RuntimeEnvironment.getApplication();
        // Sets flag bit 2 on the application info before the context is handed to the manager.
        // With that bit set, the same null-key call must throw.
        context.getApplicationInfo().flags |= 2;
        c.manager.context = context;
        assertThrows(IllegalArgumentException.class, () -> new CustomKeyTask(c, null, "v", 0).run());
    }
}
