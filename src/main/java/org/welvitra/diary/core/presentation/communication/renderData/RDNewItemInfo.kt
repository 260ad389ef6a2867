/*
 * Render-data form of a new item's draft: linked items, photos, text, title, mood, feels and
 * template.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Only text and title have defaults, both empty; dateCreated, mood and template may be null.
 */
data class RDNewItemInfo(
    val detailItems: List<RDItem>,
    val photos: List<RDPhotoInfo>,
    val text: String = "",
    val title: String = "",
    val startByTakingPhoto: Boolean,
    val dateCreated: Long?,
    val mood: RDMood?,
    val feels: List<String>,
    val template: String?
)
