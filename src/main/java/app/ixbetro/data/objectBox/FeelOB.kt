/*
 * Holds a Feel entry as a flat row whose metadata sits in separate fields, each timestamp kept
 * both with and without timezone; toStoringData folds those fields back into FeelStoringData
 * through getMetaData.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.FeelStoringData

import entity.EntityOB
import entity.Feel
import entity.getMetaData

import org.welvitra.diary.core.extensionFunction.toNoTzMillis

data class FeelOB(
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
        val neutrality: Int? = null
) : EntityOB<Feel> {

    override fun toStoringData(): FeelStoringData {
        return FeelStoringData(id, getMetaData(this), title, neutrality)
    }
}
