package component.backend

import component.guidance.GuidanceNoteBundleSerializable
import component.guidance.GuidanceVersionMetadataSerializable
import component.onboarding.WelcomeEntryMetadataSerializable
import component.onboarding.WelcomeEntrySerializable
import java.io.File
import org.welvitra.diary.core.component.ApiEndpoints
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingResult
import serializable.GlossaryContentSerializable

/**
 * Helper for fetching guidance, welcome entry, and glossary content from the backend.
 */
class GuidanceApiHelper(val networking: Networking) {

    /**
     * Returns the parsed metadata or throws, never null. A body that fromJsonString cannot parse
     * becomes NoSuchElementException, an Error result is thrown via getAsException() and an
     * HttpError via getAsApiException(); the other JSON getters below follow the same pattern.
     */
    suspend fun getWelcomeEntryMetadata(): WelcomeEntryMetadataSerializable {
        val url = ApiEndpoints.backendUrl + "/onboarding/welcome/metadata"
        // Used as an expression, this when must cover every NetworkingResult case, so a new result
        // type needs a branch here and in each sibling getter.
        return when (val result = networking.get(url)) {
            is NetworkingResult.Success -> WelcomeEntryMetadataSerializable.fromJsonString(result.data)
                ?: throw NoSuchElementException()
            is NetworkingResult.Error -> throw result.getAsException()
            is NetworkingResult.HttpError -> throw result.getAsApiException()
        }
    }

    suspend fun getWelcomeEntryContent(version: String, language: String): WelcomeEntrySerializable {
        // version and language go into the path exactly as given, with no encoding; version "2"
        // and language "de" produce backendUrl + "/onboarding/welcome/2/de.json".
        val url = ApiEndpoints.backendUrl + "/onboarding/welcome/${version}/${language}.json"
        return when (val result = networking.get(url)) {
            is NetworkingResult.Success -> WelcomeEntrySerializable.fromJsonString(result.data)
                ?: throw NoSuchElementException()
            is NetworkingResult.Error -> throw result.getAsException()
            is NetworkingResult.HttpError -> throw result.getAsApiException()
        }
    }

    /**
     * Same success, parse-failure and error handling as getWelcomeEntryMetadata, applied to the
     * guidance version metadata endpoint.
     */
    suspend fun getGuidanceVersionMetadata(): GuidanceVersionMetadataSerializable {
        val url = ApiEndpoints.backendUrl + "/guidance/metadata"
        return when (val result = networking.get(url)) {
            is NetworkingResult.Success -> GuidanceVersionMetadataSerializable.fromJsonString(result.data)
                ?: throw NoSuchElementException()
            is NetworkingResult.Error -> throw result.getAsException()
            is NetworkingResult.HttpError -> throw result.getAsApiException()
        }
    }

    suspend fun getGuidanceContent(version: String, language: String): GuidanceNoteBundleSerializable {
        // Nothing here checks version against what getGuidanceVersionMetadata returned; the caller
        // decides which version and language to request.
        val url = ApiEndpoints.backendUrl + "/guidance/${version}/${language}.json"
        return when (val result = networking.get(url)) {
            is NetworkingResult.Success -> GuidanceNoteBundleSerializable.fromJsonString(result.data)
                ?: throw NoSuchElementException()
            is NetworkingResult.Error -> throw result.getAsException()
            is NetworkingResult.HttpError -> throw result.getAsApiException()
        }
    }

    /**
     * WhiteboardGuidanceVersionMetadata has no import, so it resolves from the component.backend
     * package; moving this file means importing it.
     */
    suspend fun getWhiteboardGuidanceVersionMetadata(): WhiteboardGuidanceVersionMetadata {
        val url = ApiEndpoints.backendUrl + "/whiteboard-guidance/metadata"
        return when (val result = networking.get(url)) {
            is NetworkingResult.Success -> WhiteboardGuidanceVersionMetadata.fromJsonString(result.data)
                ?: throw NoSuchElementException()
            is NetworkingResult.Error -> throw result.getAsException()
            is NetworkingResult.HttpError -> throw result.getAsApiException()
        }
    }

    /**
     * Unlike the other methods, this one does not throw on failure: it returns the
     * NetworkingResult from networking.download, so the caller must check for Error or HttpError
     * itself. The path ends in .zip rather than .json, and cacheFile is passed straight through to
     * the download call.
     */
    suspend fun downloadWhiteboardGuidanceBundle(
        version: String,
        language: String,
        cacheFile: File
    ): NetworkingResult {
        val url = ApiEndpoints.backendUrl + "/whiteboard-guidance/${version}/${language}.zip"
        return networking.download(url, cacheFile)
    }

    suspend fun getGlossaryContent(language: String): GlossaryContentSerializable {
        // The version segment is fixed to latest, so only language varies, e.g. "fr" gives
        // "/glossary/latest/fr.json"; this class has no metadata call for the glossary.
        val url = ApiEndpoints.backendUrl + "/glossary/latest/${language}.json"
        return when (val result = networking.get(url)) {
            is NetworkingResult.Success -> GlossaryContentSerializable.fromJsonString(result.data)
                ?: throw NoSuchElementException()
            is NetworkingResult.Error -> throw result.getAsException()
            is NetworkingResult.HttpError -> throw result.getAsApiException()
        }
    }
}
