// Part of the backend's stand-in (BackendServer.kt): the content that GuidanceApiHelper fetches (the
// guidance note, whiteboard guidance, welcome entry and glossary), the app info of
// Networking.getAppInfoUrl, and, for a signed-in account, promo code redemption and the affiliate
// status of BackendImpl. The content is read from the files beside this one (guidance-<language>.json,
// whiteboard-guidance-<language>.json, welcome-<language>.json, glossary-<language>.json, from the
// project folder where the tests run); a language with no such file gets 404.
package servers.backend

import com.sun.net.httpserver.HttpExchange
import component.affiliate.ValidationStatusResponse
import component.app.AppInfoSerializable
import component.backend.RedeemPromoCodeResult
import component.backend.WhiteboardGuidanceVersionMetadata
import component.guidance.GuidanceVersionMetadataSerializable
import component.onboarding.WelcomeEntryMetadataSerializable
import component.onboarding.WelcomeEntrySerializable
import component.subscription.RedeemPromoCodeRequestSerializable
import data.firebaseEntity.TimelineRecordFB
import org.torsavan.diary.BuildConfig
import org.welvitra.diary.core.component.JSON
import servers.backend.BackendServer.parse
import servers.backend.BackendServer.reply
import servers.backend.BackendServer.replyZip
import servers.reply
import subscription.RedeemPromoCodeResultSerializable
import subscription.toSerializable
import java.io.File

/**
 * Each content kind has one version, [VERSION], in the languages that have a file. App info names
 * this build as the latest release with no newer breaking change. No promo code exists and no
 * account has an affiliate validation.
 */
object Guidance {
    private const val VERSION = "1"
    private val folder = File("stubs/servers/backend")

    /** Answers the calls that need no account; false for any other path. */
    fun serve(exchange: HttpExchange, path: String): Boolean {
        val content = Regex("(guidance|whiteboard-guidance|onboarding/welcome|glossary)/([^/]+)/([a-z]+)\\.(json|zip)").matchEntire(path)
        when {
            path == "appInfo" -> exchange.reply(200, AppInfoSerializable.serializer(),
                AppInfoSerializable(BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME))
            path == "guidance/metadata" -> exchange.reply(200, GuidanceVersionMetadataSerializable.serializer(),
                GuidanceVersionMetadataSerializable(VERSION, languages("guidance"), emptyMap()))
            path == "whiteboard-guidance/metadata" -> exchange.reply(200, WhiteboardGuidanceVersionMetadata.serializer(),
                WhiteboardGuidanceVersionMetadata(VERSION, languages("whiteboard-guidance"), emptyMap()))
            path == "onboarding/welcome/metadata" -> exchange.reply(200, WelcomeEntryMetadataSerializable.serializer(),
                WelcomeEntryMetadataSerializable(VERSION, availableLanguages = languages("welcome")))
            content != null -> {
                val (kind, version, language, type) = content.destructured
                val name = kind.substringAfter('/')
                // The glossary has only its latest version; the whiteboard guidance comes as a zip.
                val served = when (name) { "glossary" -> "latest" to "json"; "whiteboard-guidance" -> VERSION to "zip"; else -> VERSION to "json" }
                val file = File(folder, "$name-$language.json").takeIf { it.isFile && (version to type) == served }
                    ?: return true.also { exchange.reply(404, "no $name $version for $language") }
                if (type == "json") exchange.reply(200, file.readText()) else exchange.replyZip(listOf("data.json" to file.readBytes()))
            }
            else -> return false
        }
        return true
    }

    /** Answers the calls of a signed-in account; false for any other path. */
    fun serveSignedIn(exchange: HttpExchange, path: String, body: String): Boolean {
        when (path) {
            "redeemPromoCode" -> {
                parse(body, RedeemPromoCodeRequestSerializable.serializer())
                exchange.reply(200, RedeemPromoCodeResultSerializable.serializer(), RedeemPromoCodeResult.CodeNotFound.toSerializable())
            }
            "affiliateValidationStatus" -> exchange.reply(200, ValidationStatusResponse.serializer(), ValidationStatusResponse.noValidation())
            else -> return false
        }
        return true
    }

    /** The welcome entry of [language] as the demo bundle's welcome_entry.json holds it, or null. */
    fun welcomeEntry(language: String): ByteArray? = File(folder, "welcome-$language.json").takeIf { it.isFile }?.let {
        JSON.encodeToString(TimelineRecordFB.serializer(), parse(it.readText(), WelcomeEntrySerializable.serializer()).entry).toByteArray()
    }

    private fun languages(kind: String) =
        folder.list().orEmpty().mapNotNull { Regex("$kind-([a-z]+)\\.json").matchEntire(it)?.groupValues?.get(1) }.sorted()
}
