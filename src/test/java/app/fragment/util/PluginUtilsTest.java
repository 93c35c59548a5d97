/*
 * Exercises PluginUtils' static helpers under Robolectric. The tests cover rotation and text
 * conversions, merging of option stores, wiring of message channels, typed option getters, quirk
 * detection, flash EXIF tags, event dispatch and view visibility. Most checks pair a normal input
 * with the empty, null, zero or unknown input the helper must handle. Callbacks push what they
 * receive into the shared got list, and checkChannels removes or clears every entry it reads, so
 * successive channel groups start from an empty list.
 */
package app.fragment.util;

import static app.fragment.util.PluginUtils.*;
import static org.junit.Assert.*;

import android.util.Range;
import android.view.View;
import android.widget.FrameLayout;
import config.*;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import media.*;
import messaging.Messenger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import targets.*;

@RunWith(RobolectricTestRunner.class)
public class PluginUtilsTest {

    /**
     * Combines a mutable option store with the three settings interfaces, so a single object can
     * be passed to every typed getter under test.
     */
    static class Config extends MutableOptions implements UseCaseSettings, TargetNameSettings, ExecutorSettings {
    }

    /**
     * Collects values delivered by callbacks. JUnit builds a new test instance for each test
     * method, so the list starts empty every time.
     */
    final List<Object> got = new ArrayList<>();

    @Test
    public void rotationsAndText() {
        // 180 degrees gives 3, and 4 gives back 270. Degrees the helper does not handle, such as
        // 45, raise IllegalArgumentException with the value in the message.
        assertEquals(3, rotationFromDegrees(180));
        assertEquals("Invalid rotation degrees specified: 45", assertThrows(IllegalArgumentException.class, () -> rotationFromDegrees(45)).getMessage());
        assertEquals(270, rotationToDegrees(4));
        // Both helpers throw NullPointerException when given 0, so callers must not pass zero.
        assertThrows(NullPointerException.class, () -> normalizeRotation(0));
        assertThrows(NullPointerException.class, () -> requireNonZero(0));
        // Text and numbers are joined in argument order: "w=" + 3 + ", h=" + 4 + "" gives "w=3,
        // h=4".
        assertEquals("w=3, h=4", joinWithNumbers("w=", 3, ", h=", 4, ""));
        // Final state 3 prints as GONE, while operation state 4 has no name and prints as the
        // string null.
        assertEquals("GONE", finalStateToString(3));
        assertEquals("null", operationStateToString(4));
    }

    @Test
    public void mergeConfigsKeepsExistingAndCombinesMedia() {
        // Builds two stores that overlap on option a and on the media settings. Incoming entries
        // use the low priority and existing entries use the high one.
        OptionPriority low = new OptionPriority(), high = new OptionPriority();
        ConfigOption a = new ConfigOption("a"), b = new ConfigOption("b");
        AspectRatioSetting ratio = new AspectRatioSetting();
        QualitySetting q = new QualitySetting(), q2 = new QualitySetting();
        output.OutputStrategy strategy = new output.OutputStrategy();
        MutableOptions incoming = MutableOptions.create();
        incoming.insert(a, low, "in");
        incoming.insert(b, low, "only-in");
        incoming.insert(RecorderSettings.MEDIA_SETTINGS, low, new MediaSettings(ratio, q, strategy, 3));
        MutableOptions existing = MutableOptions.create();
        existing.insert(a, high, "ex");
        existing.insert(RecorderSettings.MEDIA_SETTINGS, high, new MediaSettings(null, q2, null, 0));

        // Traced merge: option a keeps the existing "ex" with its high priority, while b exists
        // only in incoming and is carried over. The media settings are combined field by field.
        // The existing null aspect ratio, null strategy and zero codec are filled from incoming
        // (ratio, strategy, 3), while its non-null quality q2 is kept. The merged media entry
        // stays at the high priority.
        ImmutableOptions merged = mergeConfigs(existing, incoming);
        assertEquals("ex", merged.getValue(a));
        assertSame(high, merged.getPriority(a));
        assertEquals("only-in", merged.getValue(b));
        MediaSettings media = (MediaSettings) merged.getValue(RecorderSettings.MEDIA_SETTINGS);
        assertSame(ratio, media.aspectRatio);
        assertSame(q2, media.quality);
        assertSame(strategy, media.strategy);
        assertEquals(3, media.codec);
        assertSame(high, merged.getPriority(RecorderSettings.MEDIA_SETTINGS));

        // With neither store the shared EMPTY instance comes back. With only an existing store,
        // the result holds equal values.
        assertSame(ImmutableOptions.EMPTY, mergeConfigs(null, null));
        ImmutableOptions copy = mergeConfigs(existing, null);
        assertEquals(existing.values, copy.values);
    }

    /**
     * Installs a dynamic proxy of api through setUp. The proxy answers every call with the method
     * name followed by its first argument. Sending List.of(1) to prefix + name must therefore
     * reply name + "[1]", which proves each channel reaches the method of the same name. The
     * handler count must equal the number of names. Calling setUp again with null must unregister
     * every handler, and a later send then gets a single null reply.
     */
    void checkChannels(BiConsumer<Messenger, Object> setUp, Class<?> api, String prefix, String... names) {
        Messenger messenger = new Messenger();
        setUp.accept(messenger, Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[] {api}, (p, m, args) -> m.getName() + args[0]));
        for (String name : names) {
            // remove(0) both reads the reply and empties got before the next name is sent.
            messenger.send(prefix + name, List.of(1), got::add);
            assertEquals(name + "[1]", got.remove(0));
        }
        assertEquals(names.length, messenger.handlers.size());
        setUp.accept(messenger, null);
        messenger.send(prefix + names[0], List.of(), got::add);
        // After teardown the send still completes, but its reply is null instead of a method
        // result.
        assertEquals(Collections.singletonList(null), got);
        assertTrue(messenger.handlers.isEmpty());
        got.clear();
    }

    @Test
    public void channelsReachTheirApiMethods() {
        // All five groups share this prefix, followed by the API name. Each name list must cover
        // exactly the handlers that its setup registers.
        String p = "dev.flutter.pigeon.";
        checkChannels((m, a) -> setUpPathProviderChannels(m, (paths.PathService) a), paths.PathService.class, p + "path_provider_android.PathProviderApi.",
                "getTemporaryPath", "getApplicationSupportPath", "getApplicationDocumentsPath", "getApplicationCachePath",
                "getExternalStoragePath", "getExternalCachePaths", "getExternalStoragePaths");
        checkChannels((m, a) -> setUpUrlLauncherChannels(m, (core.UrlService) a), core.UrlService.class, p + "url_launcher_android.UrlLauncherApi.",
                "canLaunchUrl", "launchUrl", "openUrlInApp", "supportsCustomTabs", "closeWebView");
        checkChannels((m, a) -> setUpSharedPreferencesChannels(m, (prefs.PreferencesService) a), prefs.PreferencesService.class,
                p + "shared_preferences_android.SharedPreferencesApi.", "remove", "setBool", "setString", "setInt", "setDouble",
                "setEncodedStringList", "setDeprecatedStringList", "clear", "getAll");
        checkChannels((m, a) -> setUpVideoPlayerChannels(m, (video.VideoPlayerService) a), video.VideoPlayerService.class,
                p + "video_player_android.AndroidVideoPlayerApi.", "initialize", "pause", "setMixWithOthers", "create", "dispose",
                "setLooping", "setVolume", "setPlaybackSpeed", "play", "position", "seekTo");
        checkChannels((m, a) -> setUpQuickActionsChannels(m, (actions.QuickActionsService) a), actions.QuickActionsService.class,
                p + "quick_actions_android.AndroidQuickActionsApi.", "getLaunchAction", "setShortcutItems", "clearShortcutItems");
    }

    @Test
    public void optionGettersAndQuirks() {
        // Starting from an empty config, each getter falls back to the given default, null, zero,
        // false or a shared DEFAULT. The exception is getUseCaseKind, which throws
        // IllegalArgumentException when no kind is stored.
        Config config = new Config();
        executors.DefaultExecutor fallback = Runnable::run;
        assertSame(fallback, getCallbackExecutor(config, fallback));
        assertThrows(IllegalArgumentException.class, () -> getUseCaseKind(config));
        assertNull(getCaptureDefaults(config));
        assertEquals(0, getSurfacePriority(config));
        assertFalse(isZslDisabled(config));
        assertSame(core.RangeSetting.DEFAULT, getRangeSetting(config));
        assertEquals("t", getStringValueOrDefault(config, "t"));
        Range<Integer> range = new Range<>(1, 2);
        assertSame(range, getRangeValue(config, range));

        // Once values are inserted under one priority, the getters return them, and the stored
        // executor takes precedence over the fallback.
        OptionPriority priority = new OptionPriority();
        UseCaseKind kind = new UseCaseKind();
        config.insert(UseCaseSettings.USE_CASE_KIND, priority, kind);
        config.insert(UseCaseSettings.SURFACE_PRIORITY, priority, 7);
        config.insert(UseCaseSettings.HIGH_RES_DISABLED, priority, true);
        config.insert(TargetNameSettings.TARGET_NAME, priority, "name");
        Executor stored = r -> { };
        config.insert(ExecutorSettings.EXECUTOR, priority, stored);
        assertSame(kind, getUseCaseKind(config));
        assertEquals(7, getSurfacePriority(config));
        assertTrue(isHighResDisabled(config));
        assertEquals("name", getStringValue(config));
        assertSame(stored, getCallbackExecutor(config, fallback));
        // A lambda returning config serves as the ConfigHolder, so the holder-based helpers read
        // the same store.
        ConfigHolder holder = () -> config;
        assertTrue(containsOption(holder, UseCaseSettings.USE_CASE_KIND));
        assertSame(priority, getOptionConfig(holder, UseCaseSettings.USE_CASE_KIND));
        assertEquals(Set.of(priority), getOptionSet(holder, UseCaseSettings.USE_CASE_KIND));
        // resolveOption succeeds with the priority used at insertion but throws
        // IllegalArgumentException for a different OptionPriority instance.
        assertSame(kind, resolveOption(holder, UseCaseSettings.USE_CASE_KIND, priority));
        assertThrows(IllegalArgumentException.class, () -> resolveOption(holder, UseCaseSettings.USE_CASE_KIND, new OptionPriority()));
        // VIDEO_MODE was never inserted, so the default "d" comes back.
        assertEquals("d", getOptionOrDefault(holder, UseCaseSettings.VIDEO_MODE, "d"));
        // applyOptions hands every option key to the consumer, in the same order that
        // getOptionKeys lists them.
        applyOptions(holder, got::add);
        assertEquals(new ArrayList<>(getOptionKeys(holder)), got);

        // The check is false for an empty set and for a quirk that answers false. It becomes true
        // once any added quirk answers true.
        QuirkSet quirks = new QuirkSet();
        assertFalse(hasSurfaceProcessingQuirk(quirks));
        quirks.quirks.add((androidx.camera.core.internal.compat.quirk.SurfaceProcessingQuirk) () -> false);
        assertFalse(hasSurfaceProcessingQuirk(quirks));
        quirks.quirks.add((androidx.camera.core.internal.compat.quirk.SurfaceProcessingQuirk) () -> true);
        assertTrue(hasSurfaceProcessingQuirk(quirks));
    }

    @Test
    public void flashExifAndEvents() {
        // Runs states 0 to 4 through writeFlashExif and compares all the attributes in order. Five
        // states produce only four entries, so at least one state writes no tag.
        List<Object> tags = new ArrayList<>();
        for (int state = 0; state <= 4; state++) {
            int s = state;
            exif.ExifBuilder builder = new exif.ExifBuilder();
            writeFlashExif(() -> s, builder);
            tags.addAll(builder.attributes);
        }
        assertEquals(List.of(Map.entry("Flash", "32"), Map.entry("Flash", "0"), Map.entry("LightSource", "4"), Map.entry("Flash", "1")), tags);
        support.EventTarget where = new support.EventTarget() { };
        // dispatchEvent calls the listener with the target, the id 5 and an extra argument of 0.
        dispatchEvent((w, id, arg) -> got.addAll(List.of(w, id, arg)), where, 5);
        assertEquals(List.of(where, 5, 0), got);
    }

    @Test
    public void applyVisibilityOnViews() {
        // Traced codes: 2 attaches the view to the container and makes it VISIBLE, 3 gives GONE
        // and 4 gives INVISIBLE. An unknown code such as 9 leaves visibility unchanged, and 1
        // detaches the view from its parent.
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(RuntimeEnvironment.getApplication());
        view.setVisibility(View.GONE);
        applyVisibility(2, view, container);
        assertSame(container, view.getParent());
        assertEquals(View.VISIBLE, view.getVisibility());
        applyVisibility(3, view, container);
        assertEquals(View.GONE, view.getVisibility());
        applyVisibility(4, view, container);
        assertEquals(View.INVISIBLE, view.getVisibility());
        applyVisibility(9, view, container);
        assertEquals(View.INVISIBLE, view.getVisibility());
        applyVisibility(1, view, container);
        assertNull(view.getParent());
        // A null view with code 1 throws NullPointerException rather than being ignored.
        assertThrows(NullPointerException.class, () -> applyVisibility(1, null, container));
    }
}
