/*
 * Serializable sealed body item: text with a stringified document, or media files.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIBodyItem {
	abstract val id: String

	@Serializable
	data class Text(
		override val id: String,
		val document: String,
		val commentedHighlightIds: Set<String> = emptySet(),
	): RDUIBodyItem()

	@Serializable
	data class Medias(
		override val id: String,
		val medias: List<RDUIJIFile>,
	): RDUIBodyItem()
}
