/*
 * Decodes a generic UIEvent into a typed EditHabitEvent for the habit editor by switching on
 * eventName. Events without a payload return singleton objects. The rest read named entries from
 * params: plain values are cast directly, and nested maps or lists of maps go through MapToObject
 * converters. An unknown name throws IllegalArgumentException, and a missing or mistyped parameter
 * fails its cast instead of falling back to a default.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.presentation.communication.UIEvent
import serializable.toSerializable

fun toEvent(uiEvent: UIEvent): EditHabitEvent =
    when (uiEvent.eventName) {
        "DecreaseSlotsPerDayEvent" -> DecreaseSlotsPerDayEvent
        "TitleFieldChangedEvent" -> {
            val title = uiEvent.params["title"] as String
            TitleFieldChangedEvent(title)
        }
        "AtLeaseNumberChangedEvent" -> {
            // Numeric params are cast straight to Int, so the sender must deliver them as Int; a
            // Long or Double here fails the cast rather than being converted.
            val number = uiEvent.params["number"] as Int
            AtLeaseNumberChangedEvent(number)
        }
        "NumberOfDayPerPeriodNumberChangedEvent" -> {
            val number = uiEvent.params["number"] as Int
            NumberOfDayPerPeriodNumberChangedEvent(number)
        }
        "NumberOfDayPerPeriodIntervalChangedEvent" -> {
            val interval = uiEvent.params["interval"] as Int
            NumberOfDayPerPeriodIntervalChangedEvent(interval)
        }
        "NumberOfDayPerPeriodPeriodTypeChangedEvent" -> {
            // Structured values such as the period type arrive as maps and are rebuilt by
            // MapToObject rather than cast.
            val periodType = MapToObject.toPeriodType(uiEvent.params["periodType"] as Map<String, Any?>)
            NumberOfDayPerPeriodPeriodTypeChangedEvent(periodType)
        }
        "NumberOfDayPerPeriodStartDateOffsetChangedEvent" -> {
            val startDateOffset = uiEvent.params["startDateOffset"] as Int
            NumberOfDayPerPeriodStartDateOffsetChangedEvent(startDateOffset)
        }
        "ScheduleEveryNumberOfDaysNumberOfDaysChangedEvent" -> {
            val numberOfDays = uiEvent.params["numberOfDays"] as Int
            ScheduleEveryNumberOfDaysNumberOfDaysChangedEvent(numberOfDays)
        }
        "SetColorEvent" -> {
            val color = MapToObject.toColor(uiEvent.params["color"] as Map<String, Any?>)
            SetColorEvent(color)
        }
        "IncreaseSlotsPerDayEvent" -> IncreaseSlotsPerDayEvent
        "DoneEditingAndSaveEvent" -> DoneEditingAndSaveEvent
        "EndPolicyTypeChangedEvent" -> {
            val type = MapToObject.toHabitScheduleEndPolicyType(uiEvent.params["type"] as Map<String, Any?>)
            EndPolicyTypeChangedEvent(type)
        }
        "SetSlotReminderTimeEvent" -> {
            val slotIndex = uiEvent.params["slotIndex"] as Int
            // Unlike slotIndex, time may be absent or null: the nullable cast plus let then yields
            // null, so the event carries no LocalTime in that case.
            val time = (uiEvent.params["time"] as Map<String, Any?>?)?.let { MapToObject.toLocalTime(it) }
            SetSlotReminderTimeEvent(
                slotIndex,
                time
            )
        }
        "EndPolicyEndDateChangedEvent" -> {
            val date = MapToObject.toDateTimeDate(uiEvent.params["date"] as Map<String, Any?>)
            // The end date is converted with toSerializable before wrapping, whereas
            // DateStartChangedEvent below passes the converted date unchanged.
            EndPolicyEndDateChangedEvent(date.toSerializable())
        }
        "EndPolicyNumberOfSuccessChangedEvent" -> {
            val number = uiEvent.params["number"] as Int
            EndPolicyNumberOfSuccessChangedEvent(number)
        }
        "MarkAsNotFinishedEvent" -> MarkAsNotFinishedEvent
        "ClearSlotReminderTimeEvent" -> {
            val slotIndex = uiEvent.params["slotIndex"] as Int
            ClearSlotReminderTimeEvent(slotIndex)
        }
        "DeleteEvent" -> DeleteEvent
        "EditLabelsEvent" -> {
            // Both label lists are required entries; each element map becomes an Item via
            // MapToObject, and an empty list simply yields an empty list for that side of the
            // edit.
            val labelsToAdd = (uiEvent.params["labelsToAdd"] as List<Map<String, Any?>>).map { MapToObject.toItem(it) as Item<DetailItem> }
            val labelToRemove = (uiEvent.params["labelToRemove"] as List<Map<String, Any?>>).map { MapToObject.toItem(it) as Item<DetailItem> }
            EditLabelsEvent(labelsToAdd, labelToRemove)
        }
        "DateStartChangedEvent" -> {
            val date = MapToObject.toDateTimeDate(uiEvent.params["date"] as Map<String, Any?>)
            DateStartChangedEvent(date)
        }
        "ScheduleTypeChangedEvent" -> {
            val habitScheduleType = MapToObject.toHabitScheduleType(uiEvent.params["type"] as Map<String, Any?>)
            ScheduleTypeChangedEvent(habitScheduleType)
        }
        "ToggleWeekdayEvent" -> {
            val weekDay = MapToObject.toWeekDay(uiEvent.params["weekday"] as Map<String, Any?>)
            ToggleWeekdayEvent(weekDay)
        }
        "ScheduleWeekdaysChangedEvent" -> {
            // Each weekday map is converted in list order, so the event keeps the sender's
            // ordering and any duplicates.
            val weekdays = (uiEvent.params["weekdays"] as List<Map<String, Any?>>).map { MapToObject.toWeekDay(it) }
            ScheduleWeekdaysChangedEvent(weekdays)
        }
        "SetDetailItemsEvent" -> {
            val model = MapToObject.toEntityModel(uiEvent.params["model"] as Map<String, Any?>) as EntityModel<DetailItem>
            // The model and its detail items are decoded separately; each item map goes through
            // toEntity and is cast to DetailItem, failing if another entity type is sent.
            val detailItems = (uiEvent.params["detailItems"] as List<Map<String, Any?>>).map { MapToObject.toEntity(it) as DetailItem }
            SetDetailItemsEvent(model, detailItems)
        }
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
