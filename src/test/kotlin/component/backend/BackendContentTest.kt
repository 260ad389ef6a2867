/*
 * Fetches the content a new user starts with, plus the glossary, promo codes, affiliate status and
 * the update check. It goes through the app's own helpers and use cases over real networking to
 * the local auth and backend servers. The guidance test follows the metadata-then-content order:
 * each metadata call names the latest version and its languages, selectLanguage picks one, and the
 * content call asks for that version in that language. Only the promo-code test signs in; the
 * guidance and glossary calls go through a GuidanceApiHelper built from networking alone.
 */
package component.backend

import app.ixbetro.MyApplication
import business.useCase.GlossaryUseCase
import component.auth.LogInData
import component.platform.OS
import entity.support.TimelineRecordType
import entity.support.embedding.EmbeddingType
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import operation.glossary.GetGlossaryTerms
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.welvitra.diary.appcore.business.useCase.GuidanceUseCase
import org.welvitra.diary.appcore.business.useCase.PurchaseUseCase
import org.welvitra.diary.appcore.business.useCase.SettingsUseCase
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.core.component.ApiException
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.IdTokenStorage
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingResult
import org.welvitra.diary.core.component.auth.FirebaseAuth
import org.welvitra.diary.core.component.auth.LogInResult
import org.welvitra.diary.core.component.localOnly.NoCloudBackend
import org.welvitra.diary.core.data.DecryptorNoEncryption
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import serializable.WhiteboardBundleSerializable
import servers.auth.AuthServer
import servers.backend.BackendServer
import java.io.File
import java.util.Base64
import java.util.zip.ZipFile

/** The content a new user's start downloads, app info, and an account's promo codes and affiliate status, against the local backend; the store stays closed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class BackendContentTest {
    /**
     * Resolved anew from the app-scope Kodein on each access.
     */
    private val di get() = AppCoordinator.getAppScopeKodein()
    private val networking: Networking get() = di.instance()

    @Before
    fun startServers() {
        // Only the promo-code test needs the auth server; all three reach the backend.
        AuthServer.start()
        BackendServer.start()
    }

    @Test
    fun theGuidanceNoteWhiteboardAndWelcomeEntryComeInTheLanguagesTheyAreListedIn() = runBlocking<Unit> {
        val helper = GuidanceApiHelper(networking)
        // As GenerateNewUserData, LoadDemoData and DownloadWhiteboardGuidance ask for them on this device (en-US).
        val guidance = helper.getGuidanceVersionMetadata()
        // Content is requested for the exact version the metadata named as latest, so both
        // endpoints must agree on version numbers.
        val note = helper.getGuidanceContent(guidance.latestVersion, GuidanceUseCase.selectLanguage(guidance.languages)).note
        // DownloadGuidanceNote pins an outline note.
        assertEquals(NoteType.Outline, note.toStoringData(DecryptorNoEncryption).type)
        val welcome = helper.getWelcomeEntryMetadata()
        val entry = helper.getWelcomeEntryContent(welcome.latestVersion, GuidanceUseCase.selectLanguage(welcome.availableLanguages)).entry
        // The welcome entry's stored type is an int that fromIntValue must map back to Entry.
        assertEquals(TimelineRecordType.Entry, TimelineRecordType.fromIntValue(entry.toStoringData(DecryptorNoEncryption).type))
        val board = helper.getWhiteboardGuidanceVersionMetadata()
        // The bundle download writes to a file rather than returning bytes, so it goes into a
        // fresh temp file.
        val zip = File.createTempFile("whiteboard-guidance", ".zip")
        assertTrue(helper.downloadWhiteboardGuidanceBundle(board.latestVersion, GuidanceUseCase.selectLanguage(board.languages), zip) is NetworkingResult.Success)
        // ImportWhiteboardBundle reads data.json as a bundle, unknown keys ignored.
        val data = ZipFile(zip).use { it.getInputStream(it.getEntry("data.json")).readBytes().decodeToString() }
        val elements = Json { ignoreUnknownKeys = true }.decodeFromString(WhiteboardBundleSerializable.serializer(), data).elements
        // Each element must convert to a whiteboard template element (the !! fails the test
        // otherwise) whose int elementType maps to FreeText; the bundle holds exactly one such
        // element.
        assertEquals(listOf(EmbeddingType.WhiteboardElement.FreeText), elements.map { EmbeddingType.fromIntValue(it.toWhiteboardTemplateElement()!!.elementData.elementType) })
        // An unlisted language gets 404. The content call throws it as ApiException, while the
        // bundle download returns the refusal as a NetworkingResult.HttpError instead of throwing.
        assertEquals(404, assertThrows(ApiException::class.java) { runBlocking { helper.getGuidanceContent(guidance.latestVersion, "xx") } }.returnCode)
        assertTrue(helper.downloadWhiteboardGuidanceBundle(board.latestVersion, "xx", zip) is NetworkingResult.HttpError)
    }

    @Test
    fun theGlossaryIsDownloadedIntoTheCacheItsTermsAreReadFrom() = runBlocking<Unit> {
        val os: OS = di.instance()
        // NoCloudBackend is built without any signed-in account; the OS file helper is where the
        // glossary lands.
        val backend = NoCloudBackend(GuidanceApiHelper(networking), os.fileHelper, di.instance())
        // single() fails unless the flow emits exactly one value, and the cast requires it to be
        // Success.
        val download = GlossaryUseCase.DownloadGlossaryContent(os.fileHelper, backend, di.instance()).executeAsFlow().single() as GlossaryUseCase.DownloadGlossaryContent.Success
        assertTrue(download.available)
        // GetGlossaryTerms reads from the file helper's cache, so finding the term shows the
        // download wrote it; the result is keyed by the lower-cased term.
        assertEquals("Whiteboard", GetGlossaryTerms(os.fileHelper, listOf("Whiteboard")).run()["whiteboard"]?.title)
    }

    @Test
    fun noPromoCodeIsRedeemedNoAffiliateValidationIsGrantedAndThisBuildNeedsNoUpdate() = runBlocking<Unit> {
        val claims = """{"sub":"p-1","email":"p-1@mail.test","name":"Name p-1"}"""
        // Same token shape as the account tests: unpadded base64url claims between fixed first and
        // last parts.
        val idToken = "e30.${Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray())}.sig"
        val signedIn = di.instance<FirebaseAuth>().logIn(LogInData.Google(idToken)) as LogInResult.Success
        val idTokens: IdTokenStorage = di.instance()
        idTokens.storeForFirebase(signedIn.idToken, signedIn.refreshToken, signedIn.expiresTime)
        val backend = BackendImpl("p-1", networking, idTokens, di.instance())
        assertEquals(listOf(PurchaseUseCase.RedeemPromoCode.Started, PurchaseUseCase.RedeemPromoCode.CodeNotFound),
            PurchaseUseCase.RedeemPromoCode("LIFETIME", backend).executeAsFlow().toList())
        assertFalse(backend.getAffiliateValidationStatus().hasValidation)
        // The check runs against DI.environment, the running build, and must emit exactly NoNeed.
        assertEquals(SettingsUseCase.CheckIfNeedToUpdate.NoNeed, SettingsUseCase.CheckIfNeedToUpdate(backend, DI.environment).executeAsFlow().single())
    }
}
