/*
 * Replaces Application.onCreate under Robolectric. It first registers a binder for bind requests,
 * then builds and attaches every provider the manifest lists, so they are ready when App's
 * super.onCreate() returns.
 */
package eu.inmite.prj.ct.ct24.android

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication

/**
 * The host's part of the start. A device installs the manifest's content providers (Firebase,
 * androidx.startup with the process lifecycle and WorkManager) before Application.onCreate; Robolectric
 * installs none, so this shadow does it, in the device's order, when App.onCreate calls super.onCreate().
 * A bound service (Firebase's session service) gets a messenger that takes its messages.
 */
@Implements(Application::class)
class ShadowStartingApplication : ShadowApplication() {

    @RealObject
    private lateinit var application: Application

    @Implementation
    protected fun onCreate() {
        // A bind to this component gets a Messenger binder on the main looper; its handler ignores
        // every message.
        setComponentNameAndServiceForBindService(
            ComponentName(application, Service::class.java),
            Messenger(Handler(Looper.getMainLooper())).binder,
        )
        // Meta-data is requested too, because providers such as androidx.startup read their
        // settings from it.
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        // Providers with a higher initOrder come first, the order a device uses; each provider is
        // built through its no-argument constructor.
        application.packageManager.getPackageInfo(application.packageName, flags).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { info ->
                val provider = Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider
                // attachInfo calls the provider's onCreate, so each provider starts here.
                provider.attachInfo(application, info)
            }
    }
}
