/*
 * Converts FeelData into FeelDataSerializable, turning dateCreated into no-timezone milliseconds.
 */
@file:JvmName("FeelDataSerializableKt")

package serializable

import entity.entityData.FeelData
import org.welvitra.diary.core.extensionFunction.noTzMillis

fun FeelData.toSerializable() = FeelDataSerializable(dateCreated.noTzMillis, title, neutrality.toSerializable())
