package component.pdf

import app.ixbetro.MyApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import servers.fonts.FontServer

/** The fonts that a PDF export with a downloadable font asks for, through the program's FontProvider against the local font server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class FontProviderImplTest {
    @Test
    fun eachDownloadableFontArrivesAsATrueTypeFileUnderItsName() = runBlocking<Unit> {
        FontServer.start()
        val provider: FontProvider = AppCoordinator.getAppScopeKodein().instance()
        for (font in listOf(DownloadableFont.Arabic, DownloadableFont.ArialUnicodeMS)) {
            val file = provider.getFont(font).getOrThrow()
            assertEquals(font.fileName, file.name)
            assertEquals(listOf<Byte>(0, 1, 0, 0), file.readBytes().take(4))
        }
    }
}
