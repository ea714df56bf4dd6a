// Stand-in for Firebase Remote Config: there is no config server here, so every fetch fails and
// says so.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private FirebaseRemoteConfigSettings settings;

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        // Done at once, where Firebase applies the settings on a background executor.
        return new Task<>(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return new Task<>(new IllegalStateException("no remote config server"));
    }
}
