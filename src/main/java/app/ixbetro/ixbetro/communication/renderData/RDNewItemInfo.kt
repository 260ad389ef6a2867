/*
 * Holds the render-side form of a new item: linked entities, photos, text, title, optional
 * creation time, mood, feels and template.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDNewItemInfo(
    val detailItems: List<RDEntity>,
    val photos: List<RDPhotoInfo>,
    val text: String = "",
    val title: String = "",
    val startByTakingPhoto: Boolean,
    val dateCreated: Long?,
    val mood: RDMood?,
    val feels: List<String>,
    val template: String?
)
