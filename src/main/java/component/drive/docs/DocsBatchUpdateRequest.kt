/*
 * Groups body requests into one batch; stringify hands its generated serializer and itself to a
 * shared helper.
 */
package component.drive.docs

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.stringify

@Serializable
data class DocsBatchUpdateRequest(
    val requests: List<DocsBodyRequest>
) {
    fun stringify() = stringify(serializer(), this)
}
