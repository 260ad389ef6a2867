package operation.sync

import component.backend.Backend
import component.platform.OS
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import operation.guidance.ImportWhiteboardBundle
import org.welvitra.diary.appcore.business.useCase.GuidanceUseCase
import org.welvitra.diary.core.component.NetworkingResult
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.utils.Path

/**
 * Downloads the published whiteboard guidance bundle and imports it as a whiteboard.
 *
 *  1. Fetches the latest published version and the available languages.
 *  2. Downloads the bundle for the selected language to a temporary cache file.
 *  3. Runs [ImportWhiteboardBundle] with a fixed whiteboard id and name.
 *
 * The temp zip is always removed via `try/finally`. `fileHelper.delete` is wrapped in `runCatching`
 * so a delete failure is silently dropped.
 */
data class DownloadWhiteboardGuidance(
    /**
     * When `true`, the imported guidance whiteboard is also pinned.
     */
    val shouldPin: Boolean,
    val repositories: Repositories,
    val backend: Backend,
    val os: OS,
) {

    suspend fun run() {
        // A fresh id per run keeps repeated or concurrent runs from sharing one temp file.
        val zipFile = os.fileHelper.getCacheFile(Path("wb-guidance-${IdGenerator.newId()}.zip"))

        // The metadata fetch sits inside try, so cleanup runs even when no download starts.
        try {
            // Discover the latest version and available language codes.
            val metadata = backend.getWhiteboardGuidanceVersionMetadata()

            // Pick the bundle language from the available ones.
            val language = GuidanceUseCase.selectLanguage(metadata.languages)

            // Download the bundle to the temp file.
            when (val result = backend.downloadWhiteboardGuidanceBundle(
                version = metadata.latestVersion,
                language = language,
                cacheFile = zipFile,
            )) {
                is NetworkingResult.Success -> Unit
                is NetworkingResult.HttpError -> {
                    loge { "DownloadWhiteboardGuidance: HTTP error ${result.statusCode} downloading bundle" }
                    // The finally block removes any partial download before this exception reaches
                    // the caller.
                    throw result.getAsApiException()
                }
                is NetworkingResult.Error -> {
                    loge { "DownloadWhiteboardGuidance: network error downloading bundle: ${result.message}" }
                    throw result.getAsException()
                }
            }

            // Import into the local repository using a fixed whiteboard id.
            when (val result = ImportWhiteboardBundle(
                bundleFile = zipFile,
                noteId = "whiteboard_guidance_main_onboarding",
                noteTitle = "Visual Guide",
                shouldPin = shouldPin,
                repositories = repositories,
                os = os,
            ).run()) {
                is ImportWhiteboardBundle.Result.Success -> Unit
                // Re-throw so import failures reach the caller.
                is ImportWhiteboardBundle.Result.Error -> throw result.cause
            }
        } finally {
            // NonCancellable lets the cleanup still run when run() is being cancelled, so the zip
            // is not left behind.
            withContext(NonCancellable) {
                // Dropping delete errors keeps them from replacing a download or import exception
                // already propagating.
                runCatching { os.fileHelper.delete(zipFile) }
            }
        }
    }
}
