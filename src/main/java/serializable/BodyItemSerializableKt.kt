/*
 * Turns each BodyItem subtype into the serializable record that toBodyItem reads back. The integer
 * type code shared by both directions comes from the KClass mapping at the end.
 */
@file:JvmName("BodyItemSerializableKt")

package serializable

import entity.entityData.BodyItem
import entity.entityData.seDocument
import kotlin.reflect.KClass

fun BodyItem.toSerializable(): BodyItemSerializable {
    return when (this) {
        is BodyItem.Text.Plain -> BodyItemSerializable(BodyItem.Text.Plain::class.intValue, id, text, seDoc = seDocument.toSerializable())
        is BodyItem.Medias -> BodyItemSerializable(BodyItem.Medias::class.intValue, id, medias = medias)
        is BodyItem.Text.Notus -> BodyItemSerializable(BodyItem.Text.Notus::class.intValue, id, document = document.map { it.toSerializable() }, seDoc = seDocument.toSerializable())
        is BodyItem.Text.SuperEditor -> BodyItemSerializable(BodyItem.Text.SuperEditor::class.intValue, id, seDoc = document.toSerializable())
    }
}

/**
 * Uses the runtime class, so a Medias instance gives code 1 whatever its declared type.
 */
val BodyItem.intValue: Int get() = this::class.intValue

// Type codes stored in the serialized form
val <T: BodyItem> KClass<T>.intValue: Int get() = when (this) {
    BodyItem.Text.Plain::class -> 0
    BodyItem.Medias::class -> 1
    BodyItem.Text.Notus::class -> 2
    BodyItem.Text.SuperEditor::class -> 3
    else -> throw IllegalArgumentException()
}
