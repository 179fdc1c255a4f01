package testsupport

import android.content.pm.PackageManager
import android.content.ContentProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * What the Android host does at an app's start and Robolectric leaves out: it creates the content
 * providers of the manifest (the Facebook and Firebase SDKs start from theirs).
 */
object Host {
    fun startProviders() {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        for (provider in info.providers.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
    }
}
