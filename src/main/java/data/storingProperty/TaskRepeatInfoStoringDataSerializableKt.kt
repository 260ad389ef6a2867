/*
 * Builds the stored form of a TaskRepeatInfo, always tagged with the current schema so it decodes
 * through the notes-list branch.
 */
@file:JvmName("TaskRepeatInfoStoringDataSerializableKt")

package data.storingProperty

import entity.support.dateScheduler.TaskRepeatInfo
import org.welvitra.diary.core.component.Encryptor
import serializable.toSerializable

fun TaskRepeatInfo.toStoringDataSerializable(encryptor: Encryptor?): TaskRepeatInfoStoringDataSerializable = TaskRepeatInfoStoringDataSerializable(
        schema = CURRENT_SCHEMA,
        title = title,
        organizers = organizers.map { it.toSerializable() },
        notes = notes.map { it.toSerializable() },
        swatch = swatch?.toSerializable()
)

/**
 * Must match a schema the decoder handles, and 2 selects notes-based decoding.
 */
private const val CURRENT_SCHEMA = 2
