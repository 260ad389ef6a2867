/*
 * Defines the ObjectBox entity for a feel and its conversion back to storing data.
 */
package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.FeelStoringData
import entity.EntityOB
import entity.Feel
import entity.metaData
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

/**
 * Every column has a default, and each NoTz column that is not passed is computed from its
 * matching millis value, so dateCreated 0 gives 0.toNoTzMillis().
 */
@Entity
data class FeelOB(
    @Id(assignable = true) override var longId: Long = 0,
    override val id: String = "empty",
    override val dateCreated: Long = 0,
    override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
    override val dateLastChanged: Long = 0,
    override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
    override val needCheckSync: Boolean = true,
    override val schema_: Int? = 0,
    override val encryption: Boolean = false,
    override val containers: String = "",
    override val title: String = ""
): EntityOB<Feel> {
    /**
     * Only id, metaData and title are passed, so containers is not carried into the result.
     */
    override fun toStoringData(): FeelStoringData {
        return FeelStoringData(id, metaData, title)
    }
}
