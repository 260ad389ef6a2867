/*
 * Exposes glossary actions as use cases, each running one operation or preference read inside a
 * flow. The first four build their flow with useCaseFlow, handing it their own Error constructor
 * as the failure mapping. DownloadGlossaryContent builds a plain flow and handles file-check and
 * download failures itself, emitting Success with flags. catchToError(::Error) covers anything
 * else it throws.
 */
package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import component.backend.Backend
import component.platform.FileHelper
import component.platform.checkIfUsable
import component.platform.getCacheFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.glossary.DownloadGlossary
import operation.glossary.GetGlossaryTerms
import operation.glossary.resolveGlossaryLanguage
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.getDismissedGlossaryTerms
import org.welvitra.diary.core.component.getGlossaryLanguage
import org.welvitra.diary.core.extensionFunction.loge
import value.GlossaryTermData

class GlossaryUseCase {

    class RequestGlossaryTerms(
        val termSlugs: List<String>,
        val fileHelper: FileHelper
    ) : UseCase() {
        class Success(val terms: Map<String, GlossaryTermData>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            /**
             * The returned map is keyed by slug, as produced by GetGlossaryTerms for the requested
             * slugs and cached file.
             */
            val terms = GetGlossaryTerms(fileHelper, termSlugs).run()
            Success(terms)
        }
    }

    class LoadDismissedGlossaryTerms(
        val preferences: Preferences
    ) : UseCase() {
        /**
         * glossaryLanguage is nullable, passing through whatever getGlossaryLanguage returns,
         * including null.
         */
        class Success(
            val dismissedTerms: List<String>,
            val glossaryLanguage: String?
        ) : SuccessResult

        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            Success(
                preferences.getDismissedGlossaryTerms(),
                preferences.getGlossaryLanguage()
            )
        }
    }

    class DismissGlossaryTerm(
        val termSlug: String,
        val preferences: Preferences
    ) : UseCase() {
        class Success(val dismissedTerms: List<String>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            /**
             * Fully qualified because inside this class the simple name DismissGlossaryTerm
             * resolves to this nested use case, not the operation.
             */
            operation.glossary.DismissGlossaryTerm(preferences, termSlug).run()
            /**
             * Read after the write, so the emitted list reflects whatever the operation stored.
             */
            Success(preferences.getDismissedGlossaryTerms())
        }
    }

    class ResetDismissedGlossaryTerms(
        val preferences: Preferences
    ) : UseCase() {
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            /**
             * Qualified for the same shadowing reason as DismissGlossaryTerm above.
             */
            operation.glossary.ResetDismissedGlossaryTerms(preferences).run()
            Success
        }
    }

    class DownloadGlossaryContent(
        val fileHelper: FileHelper,
        val backend: Backend,
        val preferences: Preferences
    ) : UseCase() {
        /**
         * Three outcomes are emitted: (false, true) reuses the cache, (true, true) downloaded
         * fresh, (false, false) download failed.
         */
        class Success(val didDownload: Boolean, val available: Boolean) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        /**
         * catchToError turns exceptions raised outside the inner try blocks, such as from
         * getCacheFile or resolveGlossaryLanguage, into Error.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            // If file exists and usable skip download step
            val file = fileHelper.getCacheFile("glossary.json")
            /**
             * Resolved once and used both to validate the cache and as the download language.
             */
            val glossaryLanguage = resolveGlossaryLanguage(preferences)
            /**
             * A throwing check counts as unusable, so the flow proceeds to download instead of
             * failing.
             */
            val isFileUsable = try {
                fileHelper.checkIfUsable(file)
            } catch (e: Throwable) {
                loge { "GlossaryUseCase: File check failed: ${e.message}" }
                false
            }
            /**
             * A usable file is still re-downloaded when the stored language differs, e.g. stored
             * "de" with resolved "en".
             */
            if (isFileUsable && preferences.getGlossaryLanguage() == glossaryLanguage) {
                emit(Success(didDownload = false, available = true))
                return@flow
            }
            try {
                val downloadGlossary = DownloadGlossary(backend, fileHelper, preferences)
                downloadGlossary.run(glossaryLanguage)
                emit(Success(didDownload = true, available = true))
            } catch (e: Throwable) {
                loge { "GlossaryUseCase: Download failed: ${e.message}" }
                emit(Success(didDownload = false, available = false))
            }
        }.catchToError(::Error)
    }
}
