/*
 * Returns requested glossary terms from the downloaded glossary file, parsed once into a map
 * shared by every instance until invalidateCache clears it.
 */
package operation.glossary

import component.platform.FileHelper
import component.platform.getCacheFile
import org.welvitra.diary.core.operation.Operation
import serializable.GlossaryContentSerializable
import serializable.toGlossaryTermData
import value.GlossaryTermData

class GetGlossaryTerms(
    val fileHelper: FileHelper,
    val termSlugs: List<String>
) : Operation {

    suspend fun run(): Map<String, GlossaryTermData> {
        // Slugs are lowercased here and on load, so a request for "Verb" matches a stored "verb";
        // repeated slugs collapse into one.
        val normalizedSlugs = termSlugs.map { it.lowercase() }.toSet()

        val allTerms = cachedTerms ?: loadFromDisk()
        // A missing or unparsable file caches an empty map, so later runs skip the disk until
        // invalidateCache is called.
        if (allTerms == null) {
            cachedTerms = emptyMap()
            return emptyMap()
        }
        return allTerms.filter { it.key in normalizedSlugs }
    }

    private suspend fun loadFromDisk(): Map<String, GlossaryTermData>? {
        val cacheFile = fileHelper.getCacheFile(GLOSSARY_CACHE_FILENAME)
        if (!fileHelper.exist(cacheFile)) {
            return null
        }
        val jsonString = fileHelper.readText(cacheFile)
        val content = GlossaryContentSerializable.fromJsonString(jsonString) ?: return null
        return content.terms
            .mapKeys { (slug, _) -> slug.lowercase() }
            .mapValues { (_, serializable) -> serializable.toGlossaryTermData() }
            .also { cachedTerms = it }
    }

    companion object {
        const val GLOSSARY_CACHE_FILENAME = "glossary.json"

        /**
         * Volatile so a load or invalidation on one thread is visible to others.
         */
        @Volatile
        private var cachedTerms: Map<String, GlossaryTermData>? = null

        fun invalidateCache() {
            cachedTerms = null
        }
    }
}
