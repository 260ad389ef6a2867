/*
 * Checks that the RecentMediasProvider from the app's Kodein container emits a cached result
 * first. The test writes a cache file in the app's cache directory holding one serialized
 * DeviceFileInfo. The first element of the provider's flow must then be RecentPhotosResult.Cached
 * holding exactly that entry.
 */
package app.ixbetro.component

import app.ixbetro.MyApplication
import com.soywiz.klock.DateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.component.RecentMediasProvider
import org.welvitra.diary.core.component.RecentPhotosResult
import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import java.io.File

/** The recent medias of the photo pickers, through the program's RecentMediasProvider. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class RecentMediasProviderImplTest {

    @Test
    fun theFirstResultIsTheCachedList() = runBlocking {
        val cacheDir = RuntimeEnvironment.getApplication().cacheDir
        val cached = DeviceFileInfo("image_picker1.jpg", FileProvider.AndroidUri("content://media/external/images/media/1"), File(cacheDir, "cached_image_picker1.jpg"), "jpg", DateTime(2030, 3, 5, 9))
        // A header line followed by the entry's serialized form; if the file name or layout
        // differed from what the provider reads, the first result would not hold the entry.
        File(cacheDir, "recent_medias.txt").writeText("recent medias:\n${cached.toCachedDeviceFileInfo().stringify()}")
        val provider = AppCoordinator.injectorProvider.kodein.instance<RecentMediasProvider>()

        // Only the first emission is collected; the limit of 10 is larger than the single cached
        // entry, so it trims nothing.
        val first = provider.getRecentMedias(10).first()
        assertTrue(first is RecentPhotosResult.Cached)
        // List equality needs every field, including the date and the cached file, to survive the
        // write and the read back.
        assertEquals(listOf(cached), first.media)
    }
}
