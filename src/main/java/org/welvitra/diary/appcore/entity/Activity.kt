/*
 * Mutable data class that implements the core entity, detail, cover, ordering and archiving
 * interfaces, with a default for every field, so a bare constructor call yields a usable record.
 */
package org.welvitra.diary.appcore.entity

import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.entity.Archivable
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.HasCover
import org.welvitra.diary.core.entity.Orderable
import org.joda.time.DateTime

data class Activity(
        override var id: String = "empty",
        override var dateCreated: DateTime = DateTime(),
        override var dateLastChanged: DateTime = DateTime(),
        override var title: String = "",
        override var encryption: Boolean = false,
        override var favorite: Boolean = false,
        override var photo: String? = null,
        override var swatches: Swatch? = null,
        override var order: Double = 0.0,
        override var archived: Boolean = false

): Entity, DetailItem, HasCover, Orderable, Archivable {

    /**
     * The copy is shallow: the clone shares its Swatch object with the original.
     */
    override fun clone(): Activity = copy()
}
