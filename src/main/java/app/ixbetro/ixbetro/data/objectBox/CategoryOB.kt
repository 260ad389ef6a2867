/*
 * Stores one area record as an ObjectBox entity, keeping swatches as a string and each date both
 * with and without time zone; toStoringData turns a loaded row back into AreaStoringData.
 */
package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.AreaStoringData

import entity.Area
import entity.EntityOB
import entity.getMetaData

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

/**
 * The assignable id lets the caller supply the long id, and each no-time-zone date defaults to a
 * value derived from its time-zone date.
 */
@Entity
data class CategoryOB (
        @Id(assignable = true)
        override var longId: Long = 0,

        override val id: String = "empty",
        override val dateCreated: Long = 0L,
        override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
        override val dateLastChanged: Long = 0L,
        override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
        override val needCheckSync: Boolean = true,
        override val schema_: Int? = 0,
        override val encryption: Boolean = false,
        override val containers: String = "",
        override val title: String = "",

        val favorite: Boolean = false,
        val swatches: String? = null,
        val order: Double? = null,
        val archived: Boolean? = false

) : EntityOB<Area> {
        /**
         * A null swatch string gives null swatches and a null order becomes 0.0, while archived
         * passes through even when null.
         */
        override fun toStoringData(): AreaStoringData {
                return AreaStoringData(
                        id = id,
                        metaData = getMetaData(),
                        title = title,

                        favorite = favorite,
                        swatches = swatches?.let { Swatch.parse(it) },
                        order = order ?: 0.0,
                        archived = archived
                )
        }
}
