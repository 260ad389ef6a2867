/*
 * Stores an area as a flat record whose text fields hold serialized data, and turns it back into
 * AreaStoringData through toStoringData. Swatches travel as a string here and are parsed on the
 * way out, and a missing order comes back as 0.0.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.AreaStoringData

import entity.Area
import entity.EntityOB
import entity.metaData

import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

/**
 * Each NoTz default is computed from the date given before it, so passing only dateCreated also
 * fills dateCreatedNoTz. A record built with no arguments has id "empty" and needCheckSync true.
 */
data class CategoryOB(
        override var longId: Long = 0,
        override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
        override val needCheckSync: Boolean = true,
        override val schema_: Int? = 0,
        override val encryption: Boolean = false,
        override val containers: String = "",
        override val title: String = "",

        val favorite: Boolean = false,
        val autoAddExclusions: String? = null,
        val viewConfigs: String? = null,
        val swatches: String? = null,
        val order: Double? = null,
        val archived: Boolean? = false,
        val attachments: String? = null

) : EntityOB<Area> {
    /**
     * A null swatches string stays null rather than being parsed. A null order becomes 0.0, so a
     * record with no order converts to one with order 0.0.
     */
    override fun toStoringData(): AreaStoringData = AreaStoringData(
            id,
            metaData = metaData,
            title,
            favorite = favorite,
            autoAddExclusions = autoAddExclusions,
            viewConfigs = viewConfigs,
            swatches = swatches?.let { Swatch.parse(it) },
            order = order ?: 0.0,
            archived = archived,
            attachments = attachments
    )
}
