/*
 * Checks the manifest's intent filters by asking the package manager which activity of this app
 * answers each intent.
 */
package eu.inmite.prj.ct.ct24.android

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ManifestTest {

    private val context: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * setPackage limits the lookup to this app; the result is null when no activity of it matches.
     */
    private fun resolve(intent: Intent): String? =
        context.packageManager.resolveActivity(intent.setPackage(context.packageName), 0)
            ?.activityInfo?.name

    @Test
    fun `the launcher and every ctapp link the app handles open MainActivity`() {
        val main = "eu.inmite.prj.ct.ct24.android.MainActivity"
        assertEquals(main, resolve(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)))
        listOf("article/1", "section/2", "tag/3", "tv-broadcast/4", "planned-program/5").forEach {
            // Links need the browsable category to be opened from a browser.
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("ctapp://$it"))
                .addCategory(Intent.CATEGORY_BROWSABLE)
            // The path is the failure message, naming the link that missed.
            assertEquals(it, main, resolve(link))
        }
        // An unknown host matches no filter, so the filters name hosts and not only the scheme.
        assertNull(resolve(Intent(Intent.ACTION_VIEW, Uri.parse("ctapp://unknown/1"))))
    }
}
