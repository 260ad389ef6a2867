/*
 * Holds a template in a form that kotlinx.serialization can encode, and turns it back into the
 * domain TemplateData. Nested organizers and body items convert one by one through their own
 * serializable types. Whiteboard elements are kept as a separate JSON string in elementsJson and
 * decoded only when toTemplateData runs.
 */
package serializable

import entity.entityData.TemplateData
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import org.welvitra.diary.appcore.entity.support.TemplateType
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

/**
 * Properties with defaults (organizers, type, elementsJson) may be missing from the input JSON,
 * and decoding then uses those defaults.
 */
@Serializable
data class TemplateDataSerializable(
    val dateCreated: Long,
    val order: Double,
    val title: String,
    val organizers: List<ItemSerializable> = listOf(),
    val entryTitle: String,
    val entryBody: List<BodyItemSerializable>,
    val type: Int = 1,
    val elementsJson: String? = null,
) {
    /**
     * Encodes this object with the shared JSON component, using the serializer that the plugin
     * generates.
     */
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toTemplateData(): TemplateData {
        // Leaves the elements empty when elementsJson is null. When it is set, the string must
        // hold a JSON list of WhiteboardTemplateElementSerializable.
        val elements =
            elementsJson?.let {
                try {
                    // Drops any entry whose toWhiteboardTemplateElement returns null, so a list of
                    // three with one unconvertible entry gives two elements.
                    JSON.parse(ListSerializer(WhiteboardTemplateElementSerializable.serializer()), it)
                        .mapNotNull { value -> value.toWhiteboardTemplateElement() }
                } catch (error: Exception) {
                    // A malformed elementsJson is logged and yields no elements, so the rest of
                    // the template still loads.
                    logException(error)
                    emptyList()
                }
            } ?: emptyList()
        return TemplateData(
            dateCreated = dateCreated.toDateTimeFromNoTzMillis(),
            order = order,
            title = title,
            organizers = organizers.map(ItemSerializable::toItem),
            type = TemplateType.fromIntValueOrDefault(type),
            entryTitle = entryTitle,
            entryBody = entryBody.map(BodyItemSerializable::toBodyItem),
            elements = elements,
        )
    }
}
