/*
 * Static helpers with no fields, so calls share no state. Rotation and state-name methods map
 * small integer codes to degrees or names. Option readers pull typed values from config sources,
 * many with a default, and mergeConfigs folds one source over another, merging media settings
 * field by field through mergeEntry. The setUp methods create one Oc per named message channel of
 * a service and pass each a handler numbered for that channel, or null when no service is given.
 * applyVisibility and writeFlashExif turn state codes into view changes and EXIF attributes.
 */
package app.fragment.util;

import actions.QuickActionsService;

import callbacks.OptionVisitor;

import checks.NullChecks;

import config.CaptureDefaults;
import config.CaptureInfo;
import config.ConfigHolder;
import config.ConfigOption;
import config.ImmutableOptions;
import config.InputSettings;
import config.MutableOptions;
import config.OptionPriority;
import config.OptionSource;
import config.QuirkSet;
import config.RecorderSettings;
import config.SessionDefaults;
import config.UseCaseKind;
import config.UseCaseSettings;

import core.RangeSetting;
import core.UrlService;

import dispatch.EventDispatcher;

import executors.DefaultExecutor;

import exif.ExifBuilder;

import media.AspectRatioSetting;
import media.MediaSettings;
import media.QualitySetting;

import messaging.Messenger;

import output.OutputStrategy;

import paths.PathCodec;
import paths.PathMessageHandler;
import paths.PathService;

import prefs.PreferencesCodec;
import prefs.PreferencesMessageHandler;
import prefs.PreferencesService;

import quickactions.QuickActionsCodec;
import quickactions.QuickActionsMessageHandler;

import support.EventTarget;
import support.ValueHolder;

import targets.ExecutorSettings;
import targets.TargetNameSettings;

import urls.UrlCodec;
import urls.UrlMessageHandler;

import util.EnumSupport;
import util.SessionHandler;

import video.VideoCodec;
import video.VideoMessageHandler;
import video.VideoPlayerService;

import android.util.Log;
import android.util.Range;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.camera.core.internal.compat.quirk.SurfaceProcessingQuirk;

import com.google.android.gms.internal.ads.Oc;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class PluginUtils {
    /**
     * Tries each value EnumSupport.ordinals(4) yields, in that order, and returns the first whose
     * rotationToDegrees equals degrees; with rotations 1 to 4, an input of 180 returns 3. If none
     * matches it throws IllegalArgumentException naming the degrees.
     */
    public static int rotationFromDegrees(int degrees) {
        for (int rotation : EnumSupport.ordinals(4)) {
            if (rotationToDegrees(rotation) == degrees) {
                return rotation;
            }
        }
        throw new IllegalArgumentException("Invalid rotation degrees specified: " + degrees);
    }

    /**
     * Maps rotation codes 1, 2, 3, 4 to 0, 90, 180, 270 degrees; rotationFromDegrees relies on
     * this table for the reverse lookup.
     */
    public static int rotationToDegrees(int rotation) {
        if (rotation == 1) {
            return 0;
        }
        if (rotation == 2) {
            return 90;
        }
        if (rotation == 3) {
            return 180;
        }
        if (rotation == 4) {
            return 270;
        }
        // Throwing null raises a NullPointerException, so any code outside 1 to 4 ends here.
        throw null;
    }

    /**
     * Passes codes 1 to 4 through unchanged and throws NullPointerException, via throw null, for
     * any other value.
     */
    public static int normalizeRotation(int rotation) {
        if (rotation == 1 || rotation == 2 || rotation == 3) {
            return rotation;
        }
        if (rotation == 4) {
            return 4;
        }
        throw null;
    }

    /**
     * Appends the five parts in argument order, so ("w=", 3, ", h=", 4, "") gives "w=3, h=4".
     */
    public static String joinWithNumbers(String a, int b, String c, int d, String e) {
        StringBuilder sBuilder = new StringBuilder(a);
        sBuilder.append(b);
        sBuilder.append(c);
        sBuilder.append(d);
        sBuilder.append(e);
        return sBuilder.toString();
    }

    /**
     * String concatenation turns a null argument into the text "null", so (null, "x") gives
     * "nullx".
     */
    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * The cast to Object selects append(Object), which appends String.valueOf(builder), that is
     * the builder's current text or "null"; a null str makes the StringBuilder constructor throw
     * NullPointerException.
     */
    public static String appendBuilder(String str, StringBuilder builder) {
        return new StringBuilder(str).append((Object) builder).toString();
    }

    /**
     * Mutates the caller's builder before returning its text, so the value and suffix stay in it
     * for later appends.
     */
    public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Like appendIntAndString, this appends to the passed builder in place; calling it twice with
     * the same builder repeats mid and end.
     */
    public static String appendTwoStrings(StringBuilder builder, String mid, String end) {
        builder.append(mid);
        builder.append(end);
        return builder.toString();
    }

    /**
     * Zero counts as the missing value here and is reported as a NullPointerException with the
     * message "null reference"; any nonzero value returns without effect.
     */
    public static void requireNonZero(int value) {
        if (value == 0) {
            throw new NullPointerException("null reference");
        }
    }

    /**
     * Unlike concatThree, a null first argument throws NullPointerException from the StringBuilder
     * constructor; a null b or c is appended as "null".
     */
    public static String concatThreeBuilder(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    /**
     * Seeds a mutable copy from incoming, then passes every option key of existing through
     * mergeEntry, so existing supplies the inserted value and priority for each of its keys, while
     * keys only incoming has stay as MutableOptions.from(incoming) set them. The result is an
     * immutable copy, and two null sources give ImmutableOptions.EMPTY.
     */
    public static ImmutableOptions mergeConfigs(OptionSource existing, OptionSource incoming) {
        if (existing == null && incoming == null) {
            return ImmutableOptions.EMPTY;
        }
        // With incoming null the builder starts empty, and existing's entries are the only ones
        // added.
        MutableOptions builder = incoming != null ? MutableOptions.from(incoming) : MutableOptions.create();
        if (existing != null) {
            for (ConfigOption key : existing.listOptions()) {
                mergeEntry(builder, incoming, existing, key);
            }
        }
        return ImmutableOptions.copyOf(builder);
    }

    /**
     * Inserts existing's value for key under existing's priority, except that MEDIA_SETTINGS
     * values from both sources are combined.
     */
    public static void mergeEntry(MutableOptions builder, OptionSource incoming, OptionSource existing, ConfigOption key) {
        if (Objects.equals(key, RecorderSettings.MEDIA_SETTINGS)) {
            // For media settings, newValue is existing's and currentValue is incoming's; either
            // may be null, and incoming itself may be null.
            MediaSettings newValue = (MediaSettings) existing.getValueOrDefault(key, null);
            MediaSettings currentValue = incoming != null ? (MediaSettings) incoming.getValueOrDefault(key, null) : null;
            OptionPriority priority = existing.getPriority(key);
            // With no media settings in existing, incoming's value, possibly null, is inserted
            // unchanged.
            if (newValue == null) {
                newValue = currentValue;
            } else if (currentValue != null) {
                // Start from the current settings and override with every field set in the new ones.
                ValueHolder merged = new ValueHolder();
                merged.first = currentValue.aspectRatio;
                merged.second = currentValue.quality;
                merged.third = currentValue.strategy;
                merged.number = currentValue.codec;
                AspectRatioSetting aspectRatio = newValue.aspectRatio;
                if (aspectRatio != null) {
                    merged.first = aspectRatio;
                }
                QualitySetting quality = newValue.quality;
                if (quality != null) {
                    merged.second = quality;
                }
                OutputStrategy strategy = newValue.strategy;
                if (strategy != null) {
                    merged.third = strategy;
                }
                // A codec of 0 counts as unset and never overrides; e.g. incoming {ratio A,
                // quality Q1, strategy S, codec 2} with existing {null, Q2, null, 0} merges to {A,
                // Q2, S, 2}.
                int codec = newValue.codec;
                if (codec != 0) {
                    merged.number = codec;
                }
                newValue = new MediaSettings((AspectRatioSetting) merged.first, (QualitySetting) merged.second,
                        (OutputStrategy) merged.third, merged.number);
            }
            // The priority always comes from existing, even when every merged field came from
            // incoming.
            builder.insert(key, priority, newValue);
            return;
        }
        builder.insert(key, existing.getPriority(key), existing.getValue(key));
    }

    /**
     * Builds seven channels with PathCodec, each with its own task queue from
     * messenger.createTaskQueue(), and hands each a PathMessageHandler or, when api is null, null.
     */
    public static void setUpPathProviderChannels(Messenger messenger, PathService api) {
        // Handlers take 0 to 6 in registration order.
        Oc path = new Oc(messenger,
                "dev.flutter.pigeon.path_provider_android.PathProviderApi.getTemporaryPath",
                PathCodec.INSTANCE, messenger.createTaskQueue(), 15);
        // Each channel follows the same pattern: the api check picks between a handler numbered
        // for that channel and null, and both go to I.
        if (api != null) {
            path.I(new PathMessageHandler(api, 0));
        } else {
            path.I(null);
        }

        Oc app = new Oc(messenger,
                "dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationSupportPath",
                PathCodec.INSTANCE, messenger.createTaskQueue(), 15);
        if (api != null) {
            app.I(new PathMessageHandler(api, 1));
        } else {
            app.I(null);
        }

        Oc docs = new Oc(messenger,
                "dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationDocumentsPath",
                PathCodec.INSTANCE, messenger.createTaskQueue(), 15);
        if (api != null) {
            docs.I(new PathMessageHandler(api, 2));
        } else {
            docs.I(null);
        }

        Oc cache = new Oc(messenger,
                "dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationCachePath",
                PathCodec.INSTANCE, messenger.createTaskQueue(), 15);
        if (api != null) {
            cache.I(new PathMessageHandler(api, 3));
        } else {
            cache.I(null);
        }

        Oc external = new Oc(messenger,
                "dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalStoragePath",
                PathCodec.INSTANCE, messenger.createTaskQueue(), 15);
        if (api != null) {
            external.I(new PathMessageHandler(api, 4));
        } else {
            external.I(null);
        }

        Oc extCache = new Oc(messenger,
                "dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalCachePaths",
                PathCodec.INSTANCE, messenger.createTaskQueue(), 15);
        if (api != null) {
            extCache.I(new PathMessageHandler(api, 5));
        } else {
            extCache.I(null);
        }

        Oc extStorage = new Oc(messenger,
                "dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalStoragePaths",
                PathCodec.INSTANCE, messenger.createTaskQueue(), 15);
        if (api != null) {
            extStorage.I(new PathMessageHandler(api, 6));
            // The last branch returns early only so the trailing null call is skipped; it follows
            // the same rule as the six before it.
            return;
        }
        extStorage.I(null);
    }

    /**
     * URL channels pass null as the task queue. Handler numbers 0 to 4 follow registration order,
     * and a null api passes null to each channel.
     */
    public static void setUpUrlLauncherChannels(Messenger messenger, UrlService api) {
        // All five channels share UrlCodec.INSTANCE and the same trailing 15 that every Oc in this
        // class is given.
        Oc canLaunch = new Oc(messenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.canLaunchUrl",
                UrlCodec.INSTANCE, null, 15);
        if (api != null) {
            canLaunch.I(new UrlMessageHandler(api, 0));
        } else {
            canLaunch.I(null);
        }

        Oc launch = new Oc(messenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.launchUrl",
                UrlCodec.INSTANCE, null, 15);
        if (api != null) {
            launch.I(new UrlMessageHandler(api, 1));
        } else {
            launch.I(null);
        }

        Oc openApp = new Oc(messenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.openUrlInApp",
                UrlCodec.INSTANCE, null, 15);
        if (api != null) {
            openApp.I(new UrlMessageHandler(api, 2));
        } else {
            openApp.I(null);
        }

        Oc supports = new Oc(messenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.supportsCustomTabs",
                UrlCodec.INSTANCE, null, 15);
        if (api != null) {
            supports.I(new UrlMessageHandler(api, 3));
        } else {
            supports.I(null);
        }

        Oc close = new Oc(messenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.closeWebView",
                UrlCodec.INSTANCE, null, 15);
        if (api != null) {
            close.I(new UrlMessageHandler(api, 4));
            return;
        }
        close.I(null);
    }

    /**
     * Binds the nine SharedPreferencesApi channels, numbering handlers 0 to 8 in registration
     * order from remove to getAll.
     */
    public static void setUpSharedPreferencesChannels(Messenger messenger, PreferencesService api) {
        // One task queue is created here and shared by all nine channels, unlike the path
        // channels, which each get a new one.
        com.facebook.d_2 queue = messenger.createTaskQueue();

        Oc remove = new Oc(messenger,
                "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.remove",
                PreferencesCodec.INSTANCE, queue, 15);
        if (api != null) {
            remove.I(new PreferencesMessageHandler(api, 0));
        } else {
            remove.I(null);
        }

        Oc setBool = new Oc(messenger,
                "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setBool",
                PreferencesCodec.INSTANCE, queue, 15);
        if (api != null) {
            setBool.I(new PreferencesMessageHandler(api, 1));
        } else {
            setBool.I(null);
        }

        Oc setString = new Oc(messenger,
                "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setString",
                PreferencesCodec.INSTANCE, queue, 15);
        if (api != null) {
            setString.I(new PreferencesMessageHandler(api, 2));
        } else {
            setString.I(null);
        }

        Oc setInt = new Oc(messenger,
                "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setInt",
                PreferencesCodec.INSTANCE, queue, 15);
        if (api != null) {
            setInt.I(new PreferencesMessageHandler(api, 3));
        } else {
            setInt.I(null);
        }

        Oc setDouble = new Oc(messenger,
                "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setDouble",
                PreferencesCodec.INSTANCE, queue, 15);
        if (api != null) {
            setDouble.I(new PreferencesMessageHandler(api, 4));
        } else {
            setDouble.I(null);
        }

        Oc setEncodedList = new Oc(messenger,
                "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setEncodedStringList",
                PreferencesCodec.INSTANCE, queue, 15);
        if (api != null) {
            setEncodedList.I(new PreferencesMessageHandler(api, 5));
        } else {
            setEncodedList.I(null);
        }

        Oc setDeprecatedList = new Oc(messenger,
                "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setDeprecatedStringList",
                PreferencesCodec.INSTANCE, queue, 15);
        if (api != null) {
            setDeprecatedList.I(new PreferencesMessageHandler(api, 6));
        } else {
            setDeprecatedList.I(null);
        }

        Oc clear = new Oc(messenger,
                "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.clear",
                PreferencesCodec.INSTANCE, queue, 15);
        if (api != null) {
            clear.I(new PreferencesMessageHandler(api, 7));
        } else {
            clear.I(null);
        }

        Oc getAll = new Oc(messenger,
                "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.getAll",
                PreferencesCodec.INSTANCE, queue, 15);
        if (api != null) {
            getAll.I(new PreferencesMessageHandler(api, 8));
            return;
        }
        getAll.I(null);
    }

    /**
     * Binds eleven AndroidVideoPlayerApi channels with VideoCodec and no task queue. Handler
     * numbers do not follow registration order: initialize 0, pause 1, setMixWithOthers 2, create
     * 3, dispose 4, setLooping 5, setVolume 6, setPlaybackSpeed 7, play 8, position 9, seekTo 10,
     * and each of 0 to 10 appears once.
     */
    public static void setUpVideoPlayerChannels(Messenger messenger, VideoPlayerService api) {
        Oc init = new Oc(messenger,
                "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.initialize",
                VideoCodec.INSTANCE, null, 15);
        if (api != null) {
            init.I(new VideoMessageHandler(api, 0));
        } else {
            init.I(null);
        }

        Oc create = new Oc(messenger,
                "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.create",
                VideoCodec.INSTANCE, null, 15);
        if (api != null) {
            create.I(new VideoMessageHandler(api, 3));
        } else {
            create.I(null);
        }

        Oc dispose = new Oc(messenger,
                "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.dispose",
                VideoCodec.INSTANCE, null, 15);
        if (api != null) {
            dispose.I(new VideoMessageHandler(api, 4));
        } else {
            dispose.I(null);
        }

        Oc setLooping = new Oc(messenger,
                "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.setLooping",
                VideoCodec.INSTANCE, null, 15);
        if (api != null) {
            setLooping.I(new VideoMessageHandler(api, 5));
        } else {
            setLooping.I(null);
        }

        Oc setVolume = new Oc(messenger,
                "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.setVolume",
                VideoCodec.INSTANCE, null, 15);
        if (api != null) {
            setVolume.I(new VideoMessageHandler(api, 6));
        } else {
            setVolume.I(null);
        }

        Oc setPlayback = new Oc(messenger,
                "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.setPlaybackSpeed",
                VideoCodec.INSTANCE, null, 15);
        if (api != null) {
            setPlayback.I(new VideoMessageHandler(api, 7));
        } else {
            setPlayback.I(null);
        }

        Oc play = new Oc(messenger,
                "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.play",
                VideoCodec.INSTANCE, null, 15);
        if (api != null) {
            play.I(new VideoMessageHandler(api, 8));
        } else {
            play.I(null);
        }

        Oc position = new Oc(messenger,
                "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.position",
                VideoCodec.INSTANCE, null, 15);
        if (api != null) {
            position.I(new VideoMessageHandler(api, 9));
        } else {
            position.I(null);
        }

        Oc seek = new Oc(messenger,
                "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.seekTo",
                VideoCodec.INSTANCE, null, 15);
        if (api != null) {
            seek.I(new VideoMessageHandler(api, 10));
        } else {
            seek.I(null);
        }

        Oc pause = new Oc(messenger,
                "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.pause",
                VideoCodec.INSTANCE, null, 15);
        if (api != null) {
            // Pause is registered tenth but takes number 1, so a handler's number goes with its
            // channel name, not its position.
            pause.I(new VideoMessageHandler(api, 1));
        } else {
            pause.I(null);
        }

        Oc mixWithOthers = new Oc(messenger,
                "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.setMixWithOthers",
                VideoCodec.INSTANCE, null, 15);
        if (api != null) {
            mixWithOthers.I(new VideoMessageHandler(api, 2));
            return;
        }
        mixWithOthers.I(null);
    }

    /**
     * Binds three AndroidQuickActionsApi channels, getLaunchAction, setShortcutItems and
     * clearShortcutItems, to handler numbers 0, 1 and 2 with no task queue.
     */
    public static void setUpQuickActionsChannels(Messenger messenger, QuickActionsService api) {
        Oc launchAction = new Oc(messenger,
                "dev.flutter.pigeon.quick_actions_android.AndroidQuickActionsApi.getLaunchAction",
                QuickActionsCodec.INSTANCE, null, 15);
        if (api != null) {
            launchAction.I(new QuickActionsMessageHandler(api, 0));
        } else {
            launchAction.I(null);
        }

        Oc setShortcut = new Oc(messenger,
                "dev.flutter.pigeon.quick_actions_android.AndroidQuickActionsApi.setShortcutItems",
                QuickActionsCodec.INSTANCE, null, 15);
        if (api != null) {
            setShortcut.I(new QuickActionsMessageHandler(api, 1));
        } else {
            setShortcut.I(null);
        }

        Oc clearShortcut = new Oc(messenger,
                "dev.flutter.pigeon.quick_actions_android.AndroidQuickActionsApi.clearShortcutItems",
                QuickActionsCodec.INSTANCE, null, 15);
        if (api != null) {
            clearShortcut.I(new QuickActionsMessageHandler(api, 2));
            return;
        }
        clearShortcut.I(null);
    }

    /**
     * Names operation states 1 to 3 as NONE, ADDING and REMOVING; any other value returns the
     * four-letter string "null", not a null reference.
     */
    public static String operationStateToString(int state) {
        if (state != 1) {
            if (state != 2) {
                if (state != 3) return "null";
                return "REMOVING";
            }
            return "ADDING";
        }
        return "NONE";
    }

    /**
     * Names final states 1 to 4 as REMOVED, VISIBLE, GONE and INVISIBLE, with the same "null"
     * string for anything else.
     */
    public static String finalStateToString(int state) {
        if (state != 1) {
            if (state != 2) {
                if (state != 3) {
                    if (state != 4) return "null";
                    return "INVISIBLE";
                }
                return "GONE";
            }
            return "VISIBLE";
        }
        return "REMOVED";
    }

    /**
     * Returns true at the first SurfaceProcessingQuirk in config whose a() is true, and false when
     * none is, including when there are none.
     */
    public static boolean hasSurfaceProcessingQuirk(QuirkSet config) {
        for (Object quirk : config.getAll(SurfaceProcessingQuirk.class)) {
            if (((SurfaceProcessingQuirk) quirk).a()) return true;
        }
        return false;
    }

    /**
     * These ConfigHolder wrappers call getConfig() on each use, so they read whatever config the
     * holder returns at that call.
     */
    public static boolean containsOption(ConfigHolder source, ConfigOption option) {
        return source.getConfig().containsOption(option);
    }

    public static void applyOptions(ConfigHolder source, OptionVisitor options) {
        source.getConfig().visitOptions(options);
    }

    /**
     * Returns the stored executor, or callback when EXECUTOR has no value in config.
     */
    public static Executor getCallbackExecutor(ExecutorSettings config, DefaultExecutor callback) {
        return (Executor) config.getValueOrDefault(ExecutorSettings.EXECUTOR, callback);
    }

    /**
     * Uses getValue with no fallback, unlike the OrDefault readers below, which supply null, 0,
     * false or a caller value.
     */
    public static UseCaseKind getUseCaseKind(UseCaseSettings config) {
        return (UseCaseKind) config.getValue(UseCaseSettings.USE_CASE_KIND);
    }

    public static CaptureDefaults getCaptureDefaults(UseCaseSettings config) {
        return (CaptureDefaults) config.getValueOrDefault(UseCaseSettings.CAPTURE_DEFAULTS, null);
    }

    /**
     * getSessionDefaults uses getValue, while getSessionDefaultsOrNull reads the same key with
     * null as the fallback.
     */
    public static SessionDefaults getSessionDefaults(UseCaseSettings config) {
        return (SessionDefaults) config.getValue(UseCaseSettings.SESSION_DEFAULTS);
    }

    public static SessionDefaults getSessionDefaultsOrNull(UseCaseSettings config) {
        return (SessionDefaults) config.getValueOrDefault(UseCaseSettings.SESSION_DEFAULTS, null);
    }

    public static RangeSetting getRangeSetting(UseCaseSettings source) {
        // Absent values fall back to RangeSetting.DEFAULT; requireNonNull throws
        // NullPointerException if the stored or default value is null.
        RangeSetting val = (RangeSetting) source.getValueOrDefault(InputSettings.RANGE_SETTING, RangeSetting.DEFAULT);
        Objects.requireNonNull(val);
        return val;
    }

    public static OptionPriority getOptionConfig(ConfigHolder source, ConfigOption key) {
        return source.getConfig().getPriority(key);
    }

    public static int getSurfacePriority(UseCaseSettings config) {
        // The stored value is cast to Integer and unboxed, with 0 when SURFACE_PRIORITY is absent.
        return ((Integer) config.getValueOrDefault(UseCaseSettings.SURFACE_PRIORITY, 0)).intValue();
    }

    public static Set getOptionSet(ConfigHolder source, ConfigOption key) {
        return source.getConfig().getPriorities(key);
    }

    /**
     * Null when SESSION_HANDLER is not set, so callers must handle a missing handler.
     */
    public static SessionHandler getSessionHandler(UseCaseSettings config) {
        return (SessionHandler) config.getValueOrDefault(UseCaseSettings.SESSION_HANDLER, null);
    }

    /**
     * Preview mode and video mode both read 0 when unset, and a stored value must be an Integer
     * for the cast.
     */
    public static int getPreviewMode(UseCaseSettings config) {
        return ((Integer) config.getValueOrDefault(UseCaseSettings.PREVIEW_MODE, 0)).intValue();
    }

    /**
     * Returns FRAME_RATE_RANGE or the caller's fallback, which may itself be null.
     */
    public static Range getRangeValue(UseCaseSettings config, Range fallback) {
        return (Range) config.getValueOrDefault(UseCaseSettings.FRAME_RATE_RANGE, fallback);
    }

    /**
     * Reads TARGET_NAME from a UseCaseSettings, while getStringValueOrDefault reads the same key
     * from a TargetNameSettings with a fallback.
     */
    public static String getStringValue(UseCaseSettings config) {
        return (String) config.getValue(TargetNameSettings.TARGET_NAME);
    }

    public static String getStringValueOrDefault(TargetNameSettings config, String fallback) {
        return (String) config.getValueOrDefault(TargetNameSettings.TARGET_NAME, fallback);
    }

    public static int getVideoMode(UseCaseSettings config) {
        return ((Integer) config.getValueOrDefault(UseCaseSettings.VIDEO_MODE, 0)).intValue();
    }

    /**
     * Both this and isHighResDisabled default to false when unset.
     */
    public static boolean isZslDisabled(UseCaseSettings config) {
        return ((Boolean) config.getValueOrDefault(UseCaseSettings.ZSL_DISABLED, Boolean.FALSE)).booleanValue();
    }

    public static boolean isHighResDisabled(UseCaseSettings config) {
        return ((Boolean) config.getValueOrDefault(UseCaseSettings.HIGH_RES_DISABLED, Boolean.FALSE)).booleanValue();
    }

    /**
     * Returns the set from listOptions, the same call mergeConfigs uses to walk its existing
     * source.
     */
    public static Set getOptionKeys(ConfigHolder source) {
        return source.getConfig().listOptions();
    }

    /**
     * Writes EXIF flash attributes from the capture's flash state; EnumSupport.indexOf(flash)
     * picks the Flash value 32, 0 or 1 for indexes 1, 2 and 3.
     */
    public static void writeFlashExif(CaptureInfo info, ExifBuilder exif) {
        int flash = info.getFlashState();
        // A raw state of 1 returns before indexOf is consulted, leaving exif unchanged.
        if (flash == 1) return;

        int value;
        int state0 = EnumSupport.indexOf(flash);
        if (state0 == 1) {
            value = 32;
        } else if (state0 == 2) {
            value = 0;
        } else if (state0 == 3) {
            value = 1;
        } else {
            // Names raw states 1 to 4 as UNKNOWN, NONE, READY and FIRED, and anything else as
            // "null", for the log message.
            String state = flash != 1 ? flash != 2 ? flash != 3 ? flash != 4 ? "null" : "FIRED" : "READY" : "NONE"
                    : "UNKNOWN";
            android.support.v4.media.session.a_2.I("ExifData", "Unknown flash state: ".concat(state));
            // Unmapped indexes log through a_2.I with the "ExifData" tag and return before any
            // attribute is set.
            return;
        }

        // Bit 0 of the value is set only for index 3 (value 1), so LightSource "4" is written only
        // then, before Flash.
        boolean hasFlash = (value & 1) == 1;
        ArrayList tags = exif.attributes;
        if (hasFlash) {
            exif.setAttribute("LightSource", String.valueOf(4), tags);
        }
        // Flash is stored as decimal text, so value 32 becomes "32".
        exif.setAttribute("Flash", String.valueOf(value), tags);
    }

    public static Object getOption(ConfigHolder source, ConfigOption key) {
        return source.getConfig().getValue(key);
    }

    /**
     * Returns fallback when key is not set, where getOption above uses getValue with no fallback.
     */
    public static Object getOptionOrDefault(ConfigHolder source, ConfigOption key, Object fallback) {
        return source.getConfig().getValueOrDefault(key, fallback);
    }

    /**
     * Passes optionConfig to getValueWithPriority alongside the key, unlike getOption.
     */
    public static Object resolveOption(ConfigHolder source, ConfigOption key, OptionPriority optionConfig) {
        return source.getConfig().getValueWithPriority(key, optionConfig);
    }

    /**
     * Forwards to dispatch with a fixed third argument of 0.
     */
    public static void dispatchEvent(EventDispatcher dispatcher, EventTarget where, int id) {
        dispatcher.dispatch(where, id, 0);
    }

    /**
     * Applies a final state to view: EnumSupport.indexOf(state) selects the branch, where 0
     * detaches the view, 1 attaches it to container if needed and makes it VISIBLE, 2 sets GONE
     * and 3 sets INVISIBLE.
     */
    public static final void applyVisibility(int state, View view, ViewGroup container) {
        NullChecks.checkParameter(view, "view");
        NullChecks.checkParameter(container, "container");
        int state0 = EnumSupport.indexOf(state);
        if (state0 == 0) {
            // Removal goes through the view's current parent, which may differ from container; a
            // view whose parent is not a ViewGroup is left as is, and its visibility is not
            // changed.
            ViewParent parent = view.getParent();
            ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (group != null) {
                // Checking first avoids building the message when verbose logging is off.
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + group);
                }
                group.removeView(view);
            }
        } else {
            int visibility;
            if (state0 == 1) {
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
                }
                ViewParent parentV = view.getParent();
                ViewGroup groupV = parentV instanceof ViewGroup ? (ViewGroup) parentV : null;
                // The view is added to container only when it has no ViewGroup parent, and addView
                // runs before setVisibility.
                if (groupV == null) {
                    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Adding view " + view + " to Container " + container);
                    }
                    container.addView(view);
                }
                visibility = View.VISIBLE;
            } else if (state0 == 2) {
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
                }
                visibility = View.GONE;
            } else if (state0 == 3) {
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
                }
                visibility = View.INVISIBLE;
            } else {
                // An index outside 0 to 3 returns without calling setVisibility.
                return;
            }
            view.setVisibility(visibility);
        }
    }
}
