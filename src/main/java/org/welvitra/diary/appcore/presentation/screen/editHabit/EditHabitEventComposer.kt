/*
 * Turns each edit-habit screen event into an ordered list of use cases. Most events edit a copy of
 * the current params through a receiver lambda and send it back as ToUpdateParams. Some of those
 * also add ToRenderContent so the screen redraws. Other events emit marker results such as
 * DoneEditing, ToMarkAsNotFinished and ToEditLabels, or build HabitUseCase save and delete calls
 * from the repositories and photo storage. viewState is only read here, so every change reaches
 * the state through the results that EditHabitResultComposer applies.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.ToRenderContent
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.appcore.entity.habit.HabitSlot
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.PhotoStorage
import kotlin.math.max
import kotlin.math.min

class EditHabitEventComposer(val viewState: EditHabitViewState,
                             val repositories: Repositories,
                             val photoStorage: PhotoStorage): EventComposer<EditHabitEvent> {

    /**
     * Applies the edit to a copy of viewState.params and returns a single result with no redraw,
     * for text and number fields whose change does not alter the layout.
     */
    private fun updateParams(update: EditHabitParams.() -> Unit): JustResult {
        val params = viewState.params.copy()
        params.update()
        return JustResult(ToUpdateParams(params))
    }

    /**
     * Does the same edit but also returns ToRenderContent after the params update, so the redraw
     * sees the new values.
     */
    private fun updateParamsAndRender(update: EditHabitParams.() -> Unit): List<UseCase> {
        val params = viewState.params.copy()
        params.update()
        return listOf(
            JustResult(ToUpdateParams(params)),
            JustResult(ToRenderContent)
        )
    }

    override fun toUseCase(event: EditHabitEvent): List<UseCase> = when (event) {
        is DoneEditingAndSaveEvent -> {
            // DoneEditing is listed before Save, and Save receives both the habit with the params
            // applied and the unchanged habit as it was before editing.
            listOf(
                    JustResult(DoneEditing),
                    HabitUseCase.Save(viewState.habit.applyParams(viewState.params), viewState.habit, repositories)
            )
        }
        is DeleteEvent -> {
            listOf(HabitUseCase.Delete(viewState.habit.id, repositories, photoStorage))
        }
        is ScheduleTypeChangedEvent -> updateParamsAndRender{ scheduleType = event.type }
        is TitleFieldChangedEvent -> listOf(updateParams{ title = event.title })
        is DateStartChangedEvent -> updateParamsAndRender { dateStart = event.date }
        is ScheduleEveryNumberOfDaysNumberOfDaysChangedEvent -> listOf(updateParams { everyNumberOfDays_NumberOfDays = event.numberOfDays })
        is ScheduleWeekdaysChangedEvent -> listOf(updateParams { scheduleWeekDays = event.weekdays })
        is ToggleWeekdayEvent -> listOf(updateParams {
            // Toggles membership on a mutable copy, so with [MON] toggling MON gives [] and
            // toggling TUE gives [MON, TUE].
            scheduleWeekDays = scheduleWeekDays.toMutableList().run {
                if (contains(event.weekday)) remove(event.weekday) else add(event.weekday)
                this
            }
        })
        is NumberOfDayPerPeriodPeriodTypeChangedEvent -> updateParamsAndRender {
            numberOfDaysPerPeriod_PeriodType = event.periodType
        }
        is NumberOfDayPerPeriodNumberChangedEvent -> listOf(updateParams {
            // Caps the count at the current period type's maxDays, so 9 with a maxDays of 7 is
            // stored as 7.
            numberOfDaysPerPeriod_NumberOfDays = min(event.number, numberOfDaysPerPeriod_PeriodType.maxDays)
        })
        is NumberOfDayPerPeriodStartDateOffsetChangedEvent -> listOf(updateParams {
            // Negative offsets are stored as 0.
            numberOfDaysPerPeriod_StartDateOffset = max(event.startDateOffset, 0)
        })
        is NumberOfDayPerPeriodIntervalChangedEvent -> listOf(updateParams {
            // The interval is kept at 1 or more, so an input of 0 becomes 1.
            numberOfDaysPerPeriod_Interval = max(event.interval, 1)
        })
        is AtLeaseNumberChangedEvent -> listOf(updateParams {
            atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays = event.number
        })
        is IncreaseSlotsPerDayEvent -> {
            // Slots grow by one empty HabitSlot up to 5; at 5 the event yields an empty list and
            // nothing changes.
            if (viewState.params.slots.size < 5) {
                updateParamsAndRender {
                    slots = slots + HabitSlot()
                }
            } else listOf()
        }
        is DecreaseSlotsPerDayEvent -> {
            // At least one slot is kept; above one, the last slot is dropped.
            if (viewState.params.slots.size > 1) {
                updateParamsAndRender {
                    slots = slots.toMutableList().apply { removeAt(size - 1) }
                }
            } else listOf()
        }
        is EndPolicyNumberOfSuccessChangedEvent -> listOf(updateParams {
            endPolicyNumber = event.number
        })
        is EndPolicyEndDateChangedEvent -> updateParamsAndRender {
            endPolicyEndDate = event.date
        }
        is EndPolicyTypeChangedEvent -> updateParamsAndRender {
            endPolicyType = event.type
        }
        is SetColorEvent -> updateParamsAndRender {
            color = event.color
        }
        is MarkAsNotFinishedEvent -> listOf(
                JustResult(ToMarkAsNotFinished)
        )
        is SetDetailItemsEvent -> {
            listOf(updateParams {
                // The given ids replace the whole list for the matching model, and any other model
                // leaves the params unchanged.
                val ids = event.detailItems.map { it.id }.toMutableList()
                when(event.model) {
                    ProgressModel -> progresses = ids
                    ActivityModel -> activities = ids
                    TagModel -> tags = ids
                    CategoryModel -> categories = ids
                    PersonModel -> people = ids
                    else -> {}
                }
            })
        }
        is EditLabelsEvent -> listOf(
                JustResult(ToEditLabels(event.labelsToAdd, event.labelToRemove))
        )
        is SetSlotReminderTimeEvent -> updateParamsAndRender {
            // Only the slot at slotIndex is replaced by a new slot holding the time; an index
            // outside the list changes nothing.
            slots = slots.mapIndexed { index, habitSlot ->
                if (index == event.slotIndex) {
                    HabitSlot(event.time)
                }
                else habitSlot
            }
        }
        is ClearSlotReminderTimeEvent -> updateParamsAndRender {
            // Resets the chosen slot to an empty HabitSlot, with the same index handling as
            // setting a time.
            slots = slots.mapIndexed { index, habitSlot ->
                if (index == event.slotIndex) {
                    HabitSlot()
                }
                else habitSlot
            }
        }

    }

}
