/*
 * Holds the editable fields of a feeling: its creation time, its title and its neutrality.
 */
package entity.entityData

import com.soywiz.klock.DateTime

import entity.Feel
import entity.support.EntityData
import entity.support.HasTitleEntityData

import org.welvitra.diary.core.extensionFunction.dateTimeNow

import value.Neutrality

data class FeelData(
    override var dateCreated: DateTime = dateTimeNow(),
    override var title: String = "",
    var neutrality: Neutrality
) : EntityData<Feel>, HasTitleEntityData<Feel> {
    /**
     * Uses the data class copy, so the result shares the same field values, and returns it as the
     * generic EntityData type.
     */
    override fun copy_(): EntityData<Feel> = copy()
}
