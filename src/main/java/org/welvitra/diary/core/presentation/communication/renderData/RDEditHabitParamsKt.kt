/*
 * Converts an EditHabitParams into RDEditHabitParams field by field: dates, enums, color, week
 * days and slots go through their own toRD, while numbers, strings and string lists pass through
 * unchanged. The JvmName annotation fixes the Java-visible name of the class holding this
 * top-level function.
 */
@file:JvmName("RDEditHabitParamsKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.habit.HabitSlot
import entity.support.WeekDay
import org.welvitra.diary.core.presentation.screen.editHabit.EditHabitParams

/**
 * The week day and slot lists are mapped element by element and keep their order, and a null place
 * stays null.
 */
fun EditHabitParams.toRD() = RDEditHabitParams(
    title = title,
    dateStart = dateStart.toRD(),
    scheduleType = scheduleType.toRD(),
    everyNumberOfDays_NumberOfDays = everyNumberOfDays_NumberOfDays,
    numberOfDaysPerPeriod_NumberOfDays = numberOfDaysPerPeriod_NumberOfDays,
    numberOfDaysPerPeriod_PeriodType = numberOfDaysPerPeriod_PeriodType.toRD(),
    numberOfDaysPerPeriod_StartDateOffset = numberOfDaysPerPeriod_StartDateOffset,
    numberOfDaysPerPeriod_Interval = numberOfDaysPerPeriod_Interval,
    atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays = atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays,
    scheduleWeekDays = scheduleWeekDays.map(WeekDay::toRD),
    slots = slots.map(HabitSlot::toRD),
    endPolicyType = endPolicyType.toRD(),
    endPolicyNumber = endPolicyNumber,
    endPolicyEndDate = endPolicyEndDate.toRD(),
    color = color.toRD(),
    progresses = progresses,
    activities = activities,
    tags = tags,
    categories = categories,
    people = people,
    place = place,
)
