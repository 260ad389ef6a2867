/*
 * Serializable render data for a UI template, holding its entity, type code, entry count,
 * organizers, titles and an optional entry body in structured, JSON-string and display-text forms.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Only elementsJson and elementCount have defaults, so kotlinx.serialization can decode input that
 * leaves them out, as null and 0.
 */
@Serializable
data class RDUITemplate(
    override val entity: RDItem,
    val type: Int,
    val entriesCount: Long,
    val organizers: List<RDUIItem.Valid>,
    val title: String,
    override val displayingTitle: String,
    val entryTitle: String?,
    val entryBody: List<RDUIBodyItem>?,
    val entryBodyCoreJsonString: List<String>?,
    val entryBodyDisplayText: String?,
    val elementsJson: String? = null,
    val elementCount: Int = 0,
) : RDUIEntity()
