/*
 * Converts a HabitGoal into its stored record, stamped with the current schema.
 */
@file:JvmName("HabitGoalStoringDataSerializableKt")

package data.storingProperty

import component.habit.HabitGoal
import serializable.toSerializable

/**
 * When the record is read back, value 2 selects the HabitGoalSerializable branch in toHabitGoal.
 */
private const val CURRENT_SCHEMA = 2

fun HabitGoal.toStoringDataSerializable(): HabitGoalStoringDataSerializable =
        this.toSerializable().let {
            HabitGoalStoringDataSerializable(
                    CURRENT_SCHEMA,
                    it.type,
                    it.numberInt,
                    it.endDate,
                    it.numberDouble
            )
        }
