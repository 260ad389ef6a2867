/*
 * Fetches glossary content for a language from the backend, saves it as the cache file that
 * GetGlossaryTerms reads, and records that language in preferences.
 */
package operation.glossary

import component.backend.Backend
import component.platform.FileHelper
import component.platform.getCacheFile
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.glossaryLanguage
import org.welvitra.diary.core.operation.Operation

class DownloadGlossary(
    val backend: Backend,
    val fileHelper: FileHelper,
    val preferences: Preferences
) : Operation {
    suspend fun run(language: String) {
        val content = backend.getGlossaryContent(language)
        val jsonString = content.stringify()
        val cacheFile = fileHelper.getCacheFile(GetGlossaryTerms.GLOSSARY_CACHE_FILENAME)
        fileHelper.writeText(cacheFile, jsonString)

        preferences.glossaryLanguage = language
        // Must come after the write, or the shared in-memory map would keep serving the previously
        // loaded terms.
        GetGlossaryTerms.invalidateCache()
    }
}
