/*
 * Builds the storable TemplateDataSerializable from a TemplateData, the reverse of toTemplateData.
 * Child lists convert through their own toSerializable mappers.
 */
@file:JvmName("TemplateDataSerializableKt")

package serializable

import entity.entityData.BodyItem
import entity.entityData.TemplateData
import entity.support.Item
import entity.support.whiteboard.WhiteboardTemplateElement
import kotlinx.serialization.builtins.ListSerializer
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis

fun TemplateData.toSerializable(): TemplateDataSerializable {
    // An empty element list gives a null elementsJson instead of "[]". toTemplateData reads null
    // back as an empty list, so both store the same result.
    val elementsJson =
        elements
            .takeIf { it.isNotEmpty() }
            ?.let { elements ->
                JSON.stringify(
                    ListSerializer(WhiteboardTemplateElementSerializable.serializer()),
                    elements.map(WhiteboardTemplateElement::toSerializable),
                )
            }

    // dateCreated is stored as noTzMillis and read back with toDateTimeFromNoTzMillis. type is
    // stored as its intValue.
    return TemplateDataSerializable(
        dateCreated = dateCreated.noTzMillis,
        order = order,
        title = title,
        organizers = organizers.map { it.toSerializable() },
        entryTitle = entryTitle,
        entryBody = entryBody.map(BodyItem::toSerializable),
        type = type.intValue,
        elementsJson = elementsJson,
    )
}
