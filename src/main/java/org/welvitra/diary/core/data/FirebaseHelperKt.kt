/*
 * Converts tracker section definitions and tracking record sections between domain objects and
 * their serializable forms, encrypting on the way out and decrypting on the way in when the
 * entity's encryption flag is set. Definitions encrypt only each field's option titles, while
 * record sections encrypt each field's stringValue and additionalNote, so each encode function
 * must stay paired with its decode function. The remaining helpers read Boolean-valued maps as key
 * sets and turn keys into items.
 */
package org.welvitra.diary.core.data

import entity.Entity
import entity.EntityFB
import entity.EntityStoringData
import entity.Tracker
import entity.TrackingRecord
import entity.support.Item
import entity.support.tracker.TrackingSection
import entity.support.tracker.TrackingSectionInfo
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.component.encryptIfNotEmpty
import org.welvitra.diary.core.component.encryptIfNotNull
import serializable.ChoiceOptionSerializable
import serializable.TrackingFieldInfoSerializable
import serializable.TrackingFieldSerializable
import serializable.TrackingSectionInfoSerializable
import serializable.TrackingSectionSerializable
import serializable.toSerializable

fun List<TrackingSectionInfo>.toTrackingSectionInfoSerializableList(
    entity: EntityStoringData<Tracker>,
    encryptor: Encryptor
): List<TrackingSectionInfoSerializable> {
    return map {
        it.toSerializable()
    }.map {
        // Without encryption, the serialized sections pass through unchanged.
        if (entity.metaData.encryption) {
            it.copy(
                fields = it.fields.map {
                    it.copy(
                        options = it.options.map {
                            it.copy(
                                title = encryptor.encryptIfNotEmpty(it.title, true, entity)
                            )
                        }
                    )
                }
            )
        } else it
    }
}

fun List<TrackingSectionInfoSerializable>.toTrackingSectionInfoList(fb: EntityFB<*>, decryptor: Decryptor): List<TrackingSectionInfo> =
    (if (!fb.encryption) this else map {
        it.copy(
            fields = it.fields.map {
                it.copy(
                    options = it.options.map {
                        it.copy(
                            title = decryptor.decryptIfNotEmpty(it.title, true, fb)
                        )
                    }
                )
            }
        )
    }).map {
        // The !! throws if any stored section cannot be converted, so one bad record fails the
        // whole list.
        it.toTrackingSectionInfo()!!
    }

fun List<TrackingSectionSerializable>.toTrackingSectionList(fb: EntityFB<*>, decryptor: Decryptor): List<TrackingSection> =
    when (fb.encryption) {
        // Unencrypted sections convert directly; encrypted ones first decrypt the same two field
        // values the encoder encrypts.
        false -> this.map { it.toTrackingSection()!! }
        true -> this.map {
            it.copy(
                fields = it.fields.map { it.copy(
                    stringValue = decryptor.decryptIfNotNull(it.stringValue, fb.encryption, fb),
                    additionalNote = decryptor.decryptIfNotNull(it.additionalNote, fb.encryption, fb)
                ) }
            ).toTrackingSection()!!
        }
    }

fun List<TrackingSection>.toTrackingSectionSerializableList(entity: EntityStoringData<TrackingRecord>, encryptor: Encryptor): List<TrackingSectionSerializable> {
    return map {
        it.toSerializable()
    }.map {
        if (entity.metaData.encryption) {
            it.copy(
                fields = it.fields.map {
                    it.copy(
                        stringValue = encryptor.encryptIfNotNull(it.stringValue, entity.metaData.encryption, entity),
                        additionalNote = encryptor.encryptIfNotNull(it.additionalNote, entity.metaData.encryption, entity)
                    )
                }
            )
        } else it
    }
}

/**
 * A null map yields a new empty mutable list, so callers can add to the result in either case.
 */
fun Map<String, Boolean?>?.toKeys(): MutableList<String> =
    if (this == null) mutableListOf()
    else keys.toMutableList()

fun <T: Entity>Map<String, Boolean?>.toItems(model: EntityModel<T>) =
    keys.map { it.toItem(model) }

/**
 * Returns whichever key the map yields first in iteration order, or null for an empty map.
 */
fun Map<String, Boolean?>.firstKeyOrNull() = this.keys.firstOrNull()

fun <T: Entity>Map<String, Boolean?>.firstKeyOrNull(model: EntityModel<T>): Item<T>? {
    return firstKeyOrNull()?.let { Item(model, it) }
}
