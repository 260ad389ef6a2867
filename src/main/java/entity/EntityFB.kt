package entity

import kotlinx.serialization.json.Json

import org.welvitra.diary.core.data.Decryptor

interface EntityFB<T: Entity>: HasId {
    override val id: String
    val encryption: Boolean
    val schema: Int
    val title: String
    val modelType: String
    val dateCreated: Long // UTC time in millis
    /**
     * Null when no local time was stored; readers then derive it from dateCreated.
     */
    val dateCreatedNoTz: Long? // local time in millis
    val dateLastChanged: Long // UTC time in millis
    val dateLastChangedNoTz: Long? // local time in millis

    fun stringify(json: Json? = null): String
    fun toStoringData(decryptor: Decryptor): EntityStoringData<T>
}
