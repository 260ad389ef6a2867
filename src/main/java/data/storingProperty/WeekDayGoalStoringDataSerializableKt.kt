/*
 * Converts a WeekDayGoal into its serializable storage form, the inverse of toWeekDayGoal; JVM
 * callers reach it through the named file class.
 */
@file:JvmName("WeekDayGoalStoringDataSerializableKt")

package data.storingProperty

import entity.support.habit.WeekDayGoal
import serializable.toSerializable

fun WeekDayGoal.toStoringDataSerializable() = WeekDayGoalStoringDataSerializable(weekDay.toSerializable(), goal)
