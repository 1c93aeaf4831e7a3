package eu.inmite.prj.ct.ct24.android;

/**
 * Build values of the app, as the Android build would generate them; VERSION_NAME matches the
 * manifest's versionName.
 */
public final class BuildConfig {
    public static final String VERSION_NAME = "6.0.14";

    private BuildConfig() {
    }
}
