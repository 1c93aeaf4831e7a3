/*
 * Gathers app-open user properties from the settings streams, device configuration, connectivity,
 * DRM, widgets, notification permission and saved articles, then hands them to analytics. submit
 * reads each source once and turns each reading into a string, boolean or count. It builds one
 * list of properties and passes it to the analytics service, then invokes the logging use case.
 * Failures while reading DRM or saved articles are absorbed, so the remaining properties are still
 * submitted.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import android.content.Context
import android.content.res.Configuration
import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import androidx.core.app.NotificationManagerCompat

import cz.alvivel.ivysilani.player.analytics.WidevineAnalyticsHelper

import eu.inmite.prj.ct.ct24.android.features.my.domain.model.DarkMode
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.GetSettingsStreamsUseCase
import eu.inmite.prj.ct.ct24.android.shared.analytics.domain.LogAnalyticsUserPropertiesUseCase
import eu.inmite.prj.ct.ct24.android.shared.analytics.properties.AnalyticsUserProperty
import eu.inmite.prj.ct.ct24.android.shared.analytics.properties.ColorSchemeUserProperty
import eu.inmite.prj.ct.ct24.android.shared.analytics.properties.ConnectionTypeUserProperty
import eu.inmite.prj.ct.ct24.android.shared.analytics.properties.DrmVersionUserProperty
import eu.inmite.prj.ct.ct24.android.shared.analytics.properties.FavoritesArticleCountUserProperty
import eu.inmite.prj.ct.ct24.android.shared.analytics.properties.NotificationSettingUserProperty
import eu.inmite.prj.ct.ct24.android.shared.analytics.properties.NotificationStatusUserProperty
import eu.inmite.prj.ct.ct24.android.shared.analytics.properties.WidgetsAddedUserProperty
import eu.inmite.prj.ct.ct24.android.shared.analytics.services.AnalyticsService
import eu.inmite.prj.ct.ct24.android.shared.analytics.services.setUserProperties
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetAllSavedArticlesFlowUseCase
import eu.inmite.prj.ct.ct24.android.shared.widget.layouts.LiveWidget
import eu.inmite.prj.ct.ct24.android.shared.widget.layouts.NewsWidget

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

import timber.log.Timber

/**
 * Collects user properties about the app settings and the device
 * and submits them to analytics.
 */
class AppOpenUserPropertiesResolver(
    private val context: Context,
    private val analyticsService: AnalyticsService,
    private val logAnalyticsUserPropertiesUseCase: LogAnalyticsUserPropertiesUseCase,
    private val getSettingsStreamsUseCase: GetSettingsStreamsUseCase,
    private val getAllSavedArticlesFlowUseCase: GetAllSavedArticlesFlowUseCase,
) {

    suspend fun submit() {
        val streams = getSettingsStreamsUseCase.invoke()
        // first() takes a single snapshot of each stream, so later changes are not reported; if a
        // stream never emits, submit suspends here.
        val themeValue = streams.darkModeStream.first()
        val notificationSettings = streams.notificationSettingsStream.first()

        val themeName = buildString {
            append(themeValue.analyticsValue)
            // Only the system theme gets a suffix from the current night mode; for example, SYSTEM
            // under night mode yields its analytics value plus "-dark". An undefined night mode
            // adds nothing.
            if (themeValue == DarkMode.SYSTEM) {
                when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_YES -> append("-dark")
                    Configuration.UI_MODE_NIGHT_NO -> append("-light")
                }
            }
        }

        val connectionType = getNetworkConnectionTypeString()

        // Reading the DRM version can throw. Each catch logs the exception and substitutes a
        // description, so the property is still set. The specific types are caught before
        // Exception so they keep their own prefix.
        val drmVersion = try {
            WidevineAnalyticsHelper.drmVersion
        } catch (stateException: MediaDrm.MediaDrmStateException) {
            // errorCode is appended only on Android S and later, where MediaDrmStateException
            // exposes it; older versions report the diagnostic info alone.
            analyticsService.logException(stateException)
            "MediaDrmStateException ${stateException.diagnosticInfo}" + if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                " errorCode: ${stateException.errorCode}"
            } else {
                ""
            }
        } catch (unsupportedException: UnsupportedSchemeException) {
            analyticsService.logException(unsupportedException)
            "UnsupportedSchemeException ${unsupportedException.localizedMessage}"
        } catch (exception: Exception) {
            analyticsService.logException(exception)
            "GeneralDrmException ${exception.localizedMessage}"
        }

        // The widget property becomes true when either of the two widgets is present.
        val liveWidgetAdded = LiveWidget.isWidgetAdded(context)
        val newsWidgetAdded = NewsWidget.isWidgetAdded(context)
        // Reflects the system-level permission for the app's notifications, separate from the
        // per-topic settings mapped below.
        val notificationPermissionEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        val favoritesArticles =
            getAllSavedArticlesFlowUseCase.invoke()
                .catch {
                    Timber.tag("AppOpenUserResolver").e("Cannot read saved articles. Exception: $it")
                    emit(emptyList())
                }.first()

        // Six fixed properties come first, followed by one NotificationSettingUserProperty per
        // notification setting; an empty settings list adds none.
        val userProperties: List<AnalyticsUserProperty> = listOf(
            ConnectionTypeUserProperty(connectionType),
            ColorSchemeUserProperty(themeName),
            DrmVersionUserProperty(drmVersion),
            NotificationStatusUserProperty(notificationPermissionEnabled),
            WidgetsAddedUserProperty(liveWidgetAdded || newsWidgetAdded),
            FavoritesArticleCountUserProperty(favoritesArticles.size),
        ) + notificationSettings.map {
            NotificationSettingUserProperty(
                enabled = it.enabled,
                topicName = it.notificationTopic.analyticsName,
            )
        }

        // Properties are set before the logging use case runs, so it is invoked only after
        // setUserProperties returns.
        analyticsService.setUserProperties(userProperties)
        logAnalyticsUserPropertiesUseCase.invoke()
    }

    /**
     * Classifies the active network. No capabilities, for example when there is no active network,
     * gives "other". Wi-Fi is checked before cellular, so a network reporting both is "wifi"; any
     * other transport is "other".
     */
    private fun getNetworkConnectionTypeString(): String {
        val connectivityManager = this.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return when {
            capabilities == null -> "other"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "data"
            else -> "other"
        }
    }
}
