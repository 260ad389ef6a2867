/*
 * Converts IntegrationData to and from a JSON-serializable form. dateCreated is stored as a Long
 * through noTzMillis, and the optional info is converted through its own serializable type, while
 * stringify writes JSON through the shared JSON component.
 */
package serializable

import entity.entityData.IntegrationData

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

@Serializable
data class IntegrationDataSerializable(
        val dateCreated: Long,
        val info: IntegrationInfoSerializable? = null
) {
    fun stringify(): String = JSON.stringify(IntegrationDataSerializable.serializer(), this)
    fun toIntegrationData(): IntegrationData {
        return IntegrationData(
                dateCreated.toDateTimeFromNoTzMillis(),
                info?.toIntegrationInfo()
        )
    }
}

fun IntegrationData.toSerializable(): IntegrationDataSerializable {
    return IntegrationDataSerializable(
            dateCreated.noTzMillis,
            info?.toSerializable()
    )
}
