/*
 * Converts templates between their domain and stored forms. Reading decodes whiteboard element
 * JSON, picks the variant from the stored type, and rebuilds place ids into place items joined
 * with the labels. Writing splits organizers back into labels and place ids and re-encodes
 * whiteboard elements.
 */
package data.storingEntity

import entity.Template
import entity.places
import kotlinx.serialization.builtins.ListSerializer
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TemplateType
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.extensionFunction.logException
import serializable.WhiteboardTemplateElementSerializable
import serializable.toSerializable
import utils.filterOutPlaces
import utils.toItems

fun TemplateStoringData.toEntity(
    localDatabase: LocalDatabase,
    encryptionShouldEncrypt: Boolean
): Template {
    // A null or unparsable JSON string gives an empty element list, and a parse failure is logged
    // rather than thrown.
    val elements = elementsJson?.let { stringJson ->
        try {
            val list = JSON.parse(ListSerializer(WhiteboardTemplateElementSerializable.serializer()), stringJson)
            // Elements whose conversion returns null are dropped, so three decoded entries with
            // one unconvertible entry give two elements.
            list.mapNotNull {
                it.toWhiteboardTemplateElement()
            }
        } catch (e: Exception) {
            logException(e)
            null
        } ?: listOf()
    }.orEmpty()
    // Any stored type other than Whiteboard, not only Entry, is read as an entry template.
    return when (type) {
        TemplateType.Whiteboard -> Template.Whiteboard(
            id, metaData.toEntityMetaData(), title, labels + places.toItems(PlaceModel), order, elements
        )
        else -> Template.Entry(
            id, metaData.toEntityMetaData(), title, labels + places.toItems(PlaceModel), order, entryTitle, entryBody
        )
    }
}

fun Template.toStoringData(): TemplateStoringData {
    // Entry templates store no element JSON, while whiteboard templates store an empty entry title
    // and body.
    return when (this) {
        is Template.Entry -> TemplateStoringData(id, metaData.toStoringEntityMetaData(TemplateModel), title, organizers.filterOutPlaces(), places, order, TemplateType.Entry, entryTitle, entryBody, elementsJson = null)
        is Template.Whiteboard -> TemplateStoringData(id, metaData.toStoringEntityMetaData(TemplateModel), title, organizers.filterOutPlaces(), places, order, TemplateType.Whiteboard, entryTitle = "", entryBody = emptyList(), JSON.stringify(ListSerializer(WhiteboardTemplateElementSerializable.serializer()), elements.map { it.toSerializable() }))
    }

}
