/*
 * Serializable record of one media item's id and URL, with a file length that stays null when
 * absent.
 */
package serializable

import org.welvitra.diary.core.component.architecture.Excluded
import kotlinx.serialization.Serializable

@Excluded
@Serializable
data class MediaManifestEntry(
    val id: String,
    val url: String,
    val fileLength: Long? = null,
)
