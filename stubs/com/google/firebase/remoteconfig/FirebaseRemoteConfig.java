package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (not served here): a fetch reads the JSON object in the
 * file that the system property "conch.remoteConfig" names and activates its values; with the
 * property unset nothing is fetched. The file is read again at every fetch, so the settings'
 * minimum interval does not apply.
 */
public class FirebaseRemoteConfig {

    public static final String FILE_PROPERTY = "conch.remoteConfig";
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private Map<String, String> activeValues = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        // Works without FirebaseApp.initializeApp, whereas the SDK's getInstance throws
        // IllegalStateException when no default app exists.
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Completes with true when the activated values differ from the ones before. */
    public Task<Boolean> fetchAndActivate() {
        // The task is already complete when it is returned, because the file is read on the
        // calling thread, whereas the SDK's task completes later from the network.
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null) {
            source.setResult(false);
            return source.getTask();
        }
        try (Reader reader = new FileReader(path)) {
            Map<String, String> fetched = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                fetched.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
            boolean changed = !fetched.equals(activeValues);
            activeValues = fetched;
            source.setResult(changed);
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }

    /** The active value, or "" when the key has none. */
    public String getString(String key) {
        String value = activeValues.get(key);
        return value == null ? "" : value;
    }
}
