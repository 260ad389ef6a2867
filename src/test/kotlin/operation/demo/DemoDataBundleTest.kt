package operation.demo

import app.ixbetro.MyApplication
import component.backend.GuidanceApiHelper
import component.platform.OS
import data.firebaseEntity.TimelineRecordFB
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingException
import org.welvitra.diary.core.component.demo.DemoDataBundleSerializable
import org.welvitra.diary.core.component.localOnly.NoCloudBackend
import org.welvitra.diary.core.data.DecryptorNoEncryption
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import servers.backend.BackendServer

/** The demo start's bundle as LoadDemoData asks for it, through NoCloudBackend against the local backend; the store stays closed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class DemoDataBundleTest {
    @Test
    fun theDeviceLanguagesBundleParsesAndOneTheBackendLacksFailsAfterItsRetry() = runBlocking<Unit> {
        BackendServer.start()
        val di = AppCoordinator.getAppScopeKodein()
        val networking: Networking = di.instance()
        val backend = NoCloudBackend(GuidanceApiHelper(networking), di.instance<OS>().fileHelper, di.instance())
        // What LoadDemoData asks for on this device (en-US).
        val files = backend.getDemoDataBundle(networking, "en", 2)
        val bundle = JSON.decodeFromString(DemoDataBundleSerializable.serializer(), files.bundleJson)
        // Main counts the inbox items that are not archived.
        assertEquals(listOf(false), bundle.inboxItems.map { it.toStoringData(DecryptorNoEncryption).archived })
        // LoadDemoData seeds the welcome entry of welcome_entry.json.
        assertEquals("Welcome", JSON.decodeFromString(TimelineRecordFB.serializer(), files.welcomeEntryJson!!).title)
        assertThrows(NetworkingException::class.java) { runBlocking { backend.getDemoDataBundle(networking, "xx", 2) } }
    }
}
