/*
 * Immutable data record of a mindmap node. The swatch and parentNode fields may be null, and order
 * is a Double.
 */
package entity.support.snapshot

import entity.support.RichContent

import org.welvitra.diary.appcore.entity.support.Swatch

data class MindmapNodeSnapshot(
        val id: String,
        val order: Double,
        val swatch: Swatch?,
        val parentNode: String?,
        val title: String,
        val body: RichContent
)
