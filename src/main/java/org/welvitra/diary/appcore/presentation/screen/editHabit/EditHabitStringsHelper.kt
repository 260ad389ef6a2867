/*
 * Turns a generic UIEvent into the typed EditHabitEvent that the edit-habit screen handles. The
 * UIEvent carries an eventName string and a params map of loosely typed values. Each recognised
 * name selects one branch that reads only its own keys from params. Plain values such as Int or
 * String are cast directly, and nested maps go to MapToObject to become weekdays, colours, dates,
 * times, schedule types or entities. Nothing is kept between calls, so the result depends only on
 * the event passed in.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.presentation.communication.UIEvent

object EditHabitStringsHelper {
    /**
     * Any branch throws if a key it reads is missing or holds a value of another type, because
     * every read is a bare cast with no fallback. A name with no branch, including one that
     * differs only in spelling or case, reaches the else branch and throws
     * IllegalArgumentException with the whole event in its message.
     */
    fun toEvent(uiEvent: UIEvent): EditHabitEvent {
        val eventName = uiEvent.eventName
        return when (eventName) {
            "ScheduleWeekdaysChangedEvent" -> {
                ScheduleWeekdaysChangedEvent(
                    (uiEvent.params["weekdays"] as List<Map<String, Any?>>).map {
                        MapToObject.toWeekDay(it)
                    }
                )
            }
            "SetColorEvent" -> {
                SetColorEvent(
                    MapToObject.toColor(uiEvent.params["color"] as Map<String, Any?>)
                )
            }
            "EndPolicyEndDateChangedEvent" -> {
                EndPolicyEndDateChangedEvent(
                    MapToObject.toDateTimeDate(uiEvent.params["date"] as Map<String, Any?>)
                )
            }
            "NumberOfDayPerPeriodNumberChangedEvent" -> {
                NumberOfDayPerPeriodNumberChangedEvent(
                    uiEvent.params["number"] as Int
                )
            }
            "IncreaseSlotsPerDayEvent" -> {
                // Events that carry no data are returned as the same shared instance, and params
                // is not read at all.
                IncreaseSlotsPerDayEvent
            }
            "ScheduleTypeChangedEvent" -> {
                ScheduleTypeChangedEvent(
                    MapToObject.toHabitScheduleType(uiEvent.params["type"] as Map<String, Any?>)
                )
            }
            "ToggleWeekdayEvent" -> {
                ToggleWeekdayEvent(
                    MapToObject.toWeekDay(uiEvent.params["weekday"] as Map<String, Any?>)
                )
            }
            "ClearSlotReminderTimeEvent" -> {
                ClearSlotReminderTimeEvent(
                    uiEvent.params["slotIndex"] as Int
                )
            }
            "SetDetailItemsEvent" -> {
                SetDetailItemsEvent(
                    MapToObject.toEntityModel(uiEvent.params["model"] as Map<String, Any?>) as EntityModel<out DetailItem>,
                    (uiEvent.params["detailItems"] as List<Map<String, Any?>>).map {
                        MapToObject.toEntity(it) as DetailItem
                    }
                )
            }
            "NumberOfDayPerPeriodPeriodTypeChangedEvent" -> {
                NumberOfDayPerPeriodPeriodTypeChangedEvent(
                    MapToObject.toPeriodType(uiEvent.params["periodType"] as Map<String, Any?>)
                )
            }
            "ScheduleEveryNumberOfDaysNumberOfDaysChangedEvent" -> {
                ScheduleEveryNumberOfDaysNumberOfDaysChangedEvent(
                    uiEvent.params["numberOfDays"] as Int
                )
            }
            "NumberOfDayPerPeriodIntervalChangedEvent" -> {
                NumberOfDayPerPeriodIntervalChangedEvent(
                    uiEvent.params["interval"] as Int
                )
            }
            "DateStartChangedEvent" -> {
                DateStartChangedEvent(
                    MapToObject.toDateTimeDate(uiEvent.params["date"] as Map<String, Any?>)
                )
            }
            "DoneEditingAndSaveEvent" -> {
                DoneEditingAndSaveEvent
            }
            "DeleteEvent" -> {
                DeleteEvent
            }
            "EndPolicyTypeChangedEvent" -> {
                EndPolicyTypeChangedEvent(
                    MapToObject.toHabitScheduleEndPolicyType(uiEvent.params["type"] as Map<String, Any?>)
                )
            }
            "DecreaseSlotsPerDayEvent" -> {
                DecreaseSlotsPerDayEvent
            }
            "TitleFieldChangedEvent" -> {
                TitleFieldChangedEvent(
                    uiEvent.params["title"] as String
                )
            }
            "SetSlotReminderTimeEvent" -> {
                // Both the slot index and the reminder time must be present. If either one is
                // absent or mistyped, the whole event fails.
                SetSlotReminderTimeEvent(
                    uiEvent.params["slotIndex"] as Int
                    ,
                    MapToObject.toLocalTime(uiEvent.params["time"] as Map<String, Any?>)
                )
            }
            "EndPolicyNumberOfSuccessChangedEvent" -> {
                EndPolicyNumberOfSuccessChangedEvent(
                    uiEvent.params["number"] as Int
                )
            }
            "EditLabelsEvent" -> {
                EditLabelsEvent(
                    (uiEvent.params["labelsToAdd"] as List<Map<String, Any?>>).map {
                        MapToObject.toEntity(it) as DetailItem
                    },
                    (uiEvent.params["labelToRemove"] as List<Map<String, Any?>>).map {
                        MapToObject.toEntity(it) as DetailItem
                    }
                )
            }
            "MarkAsNotFinishedEvent" -> {
                MarkAsNotFinishedEvent
            }
            "AtLeaseNumberChangedEvent" -> {
                AtLeaseNumberChangedEvent(
                    uiEvent.params["number"] as Int
                )
            }
            "NumberOfDayPerPeriodStartDateOffsetChangedEvent" -> {
                NumberOfDayPerPeriodStartDateOffsetChangedEvent(
                    uiEvent.params["startDateOffset"] as Int
                )
            }
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
