/*
 * Seeds the local sticker server with 25 stickers, then reads them through the StickerStore from
 * the app-scope container. The first trending page holds 24 and a cursor; passing that cursor back
 * gives the one left and no further cursor. A search by a word of a description returns only the
 * matching sticker, and an unmatched word returns none. The picked sticker's URL is then
 * downloaded to a temp file whose first bytes must be a GIF header.
 */
package component.sticker

import app.ixbetro.MyApplication
import kotlinx.coroutines.runBlocking
import operation.sticker.DownloadTenorSticker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import servers.stickers.StickerServer
import java.io.File

/** The sticker picker's trending list and search through the program's StickerStore, and a picked sticker's image, against the local sticker service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class StickerStoreTest {
    @Test
    fun trendingPagesThroughTheStickersAndASearchFindsOnlyThoseItNames() = runBlocking<Unit> {
        StickerServer.start()
        (1..24).forEach { StickerServer.add("cat-$it", "Happy cat $it") }
        StickerServer.add("dog", "Sleepy dog")
        val di = AppCoordinator.getAppScopeKodein()
        val store: StickerStore = di.instance()
        // A null cursor asks for the first page.
        val first = store.getTenorFeatured(null)
        assertEquals(24, first.stickers.size)
        val second = store.getTenorFeatured(first.next)
        assertEquals(listOf("dog"), second.stickers.map { it.id })
        assertNull(second.next)
        val dog = store.searchTenor("sleepy", false).stickers.single()
        assertEquals("dog", dog.id)
        assertTrue(store.searchTenor("unicorn", false).stickers.isEmpty())
        // SaveFromTenor downloads the sticker's file before storing it.
        val image = DownloadTenorSticker(dog.file.url, File.createTempFile("sticker", dog.file.fileName), di.instance()).run()
        assertEquals("GIF8", image.readBytes().take(4).toByteArray().decodeToString())
    }
}
