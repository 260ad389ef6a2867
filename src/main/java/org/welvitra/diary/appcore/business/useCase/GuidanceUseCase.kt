package org.welvitra.diary.appcore.business.useCase

import common.currentTime

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import component.guidance.GuidanceMetadataSerializable
import component.guidance.GuidanceNoteBundleSerializable
import component.platform.OS

import data.firebaseEntity.toEmbeddingFB
import data.firebaseEntity.toNoteFB
import data.repository.QuerySpec
import data.storingEntity.toStoringData

import entity.Note
import entity.support.FileType
import entity.toItem

import kotlinx.coroutines.flow.Flow

import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.EncryptorNoEncryption
import org.welvitra.diary.core.component.getLanguage
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.utils.Path

class GuidanceUseCase {

    class ExportOutlineNote(
        val noteId: String,
        val version: String,
        val changelog: String,
        val repositories: Repositories,
        val os: OS
    ) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(::Error) {
                // A missing note makes the block return null rather than throw.
                val note = repositories.notes.getItem(noteId) ?: return@useCaseFlow null

                // The failed require throws, and the exception goes to useCaseFlow, which was
                // given ::Error.
                require(note is Note.Outline) { "Must be outline note for guidance export" }

                // Fetch embeddings of the note, then the embeddings of each of those (one level deep)
                val noteEmbeddings = repositories.embeddings.query(QuerySpec.embeddingsOfEntity(note.toItem()))
                // Only one level of nesting is fetched. The combined list is not deduplicated, so
                // an embedding reached both ways appears twice.
                val subNoteEmbeddings = noteEmbeddings.flatMap { embedding ->
                    repositories.embeddings.query(QuerySpec.embeddingsOfEntity(embedding.toItem()))
                }
                val allEmbeddings = noteEmbeddings + subNoteEmbeddings

                // Build bundle without encryption
                val noEncryptor = EncryptorNoEncryption
                val noteStoringData = note.toStoringData()
                // The storing data carries no sync flag, so the exported copies are written as
                // stored.
                val noteFB = noteStoringData.toNoteFB(noEncryptor)
                val embeddingFBs = allEmbeddings.map { embedding ->
                    val embeddingStoringData = embedding.toStoringData()
                    embeddingStoringData.toEmbeddingFB(noEncryptor)
                }

                val guidanceTime = currentTime()

                val bundle = GuidanceNoteBundleSerializable(
                    version = version,
                    language = "en",
                    note = noteFB,
                    embeddings = embeddingFBs,
                    metadata = GuidanceMetadataSerializable(
                        createdAt = guidanceTime,
                        changelog = changelog.ifEmpty { "Exported guidance note version $version" },
                        minAppVersion = 527
                    )
                )

                val json = bundle.stringify()
                // For version "3" this gives "guidance_v3_en.json". The language part is always
                // "en".
                val fileName = "guidance_v${version}_en.json"

                // The JSON has to be written to the cache file before exportFile is given that
                // file.
                val cacheFile = os.fileHelper.getCacheFile(Path(fileName))
                os.fileHelper.writeText(cacheFile, json)
                os.exportFile(cacheFile, fileName, FileType.Json)
                Success(fileName)
            }
        }

        class Success(val fileName: String) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    companion object {
        /**
         * Selects the best language for guidance notes based on the user's preferred language,
         * or the device language when no preference is set:
         * 1. Exact match among the supported languages
         * 2. Match after normalization (case differences and region codes)
         * 3. Match on the language prefix alone (e.g. "zh" matches "zh-HANS", "zh-CN")
         * 4. English (fallback)
         *
         * @param supportedLanguages List of supported language codes
         * @return Selected language code, or "en" if no match
         */
        fun selectLanguage(supportedLanguages: List<String>): String {
            // User preference first, device language otherwise
            val language = DI.preferences.getLanguage() ?: DI.environment.deviceLanguageCode

            // Check exact match first
            val exactMatch = if (language in supportedLanguages) language else null

            // Check with normalized format (handles case differences and region codes)
            val normalizedLang = normalizeLangTag(language)
            // Each stage runs only if the earlier one found nothing, so list order decides ties
            // within a stage.
            val normalizedMatch = exactMatch
                ?: supportedLanguages.firstOrNull { normalizeLangTag(it) == normalizedLang }

            // Check for language prefix match
            val prefixMatch = normalizedMatch
                ?: supportedLanguages.firstOrNull { supported ->
                    normalizeLangTag(supported).first == normalizedLang.first
                }

            // Fallback to English
            val selected = prefixMatch ?: "en"

            // The flags report only the stage that produced the match. The user preference is read
            // again here just for the log.
            loge {
                "GuidanceUseCase.selectLanguage - user preference: ${DI.preferences.getLanguage()}, device: ${DI.environment.deviceLanguageCode}, supported: $supportedLanguages, exact match: ${exactMatch != null}, normalized match: ${normalizedMatch != null && exactMatch == null}, prefix match: ${prefixMatch != null && normalizedMatch == null}, selected: $selected"
            }
            return selected
        }

        /**
         * Normalizes a language tag to standard format for comparison.
         * Examples:
         * - "zh-HANS" -> ("zh", null)
         * - "zh-CN" -> ("zh", "cn")
         * - "zh-rCN" -> ("zh", "cn")
         * - "en" -> ("en", null)
         */
        internal fun normalizeLangTag(code: String): Pair<String, String?> {
            val lower = code.lowercase()
            // Empty pieces are dropped, so "en--US" and "-en" still yield "en" as the language. An
            // empty code gives no parts at all.
            val parts = lower.split('-').filter { it.isNotEmpty() }
            return when {
                // A blank tag yields an empty language, which only prefix-matches a supported
                // entry whose own language part is also empty.
                parts.isEmpty() -> "" to null
                else -> {
                    val lang = parts[0]
                    // Region subtags may carry an "r" prefix (e.g. "rCN"); the region is the first 2-letter subtag
                    val region = parts.drop(1)
                        .map { if (it.length == 3 && it.startsWith("r")) it.drop(1) else it }
                        .firstOrNull { it.length == 2 && it.all { c -> c.isLetter() } }
                    lang to region
                }
            }
        }
    }
}
