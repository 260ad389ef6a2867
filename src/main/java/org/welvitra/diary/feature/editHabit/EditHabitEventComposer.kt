/*
 * Turns events from the habit editing screen into use cases, giving each event type its own stream
 * in the returned list. Most events edit a copy of viewState.params and emit it as ToUpdateParams;
 * events that affect layout also emit ToRenderContent. Each handler reads viewState when its event
 * arrives, so checks and edits start from whatever params the state holds at that moment. Saving
 * emits DoneEditing and then a Save use case that builds the habit from the current params, while
 * delete and mark-as-not-finished do not touch params at all.
 */
package org.welvitra.diary.feature.editHabit

import io.reactivex.Observable

import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.ToRenderContent
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.habit.HabitSlot
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.TagModel

/**
 * Holds the view state that every handler reads, plus the repositories and photo storage that are
 * passed on to the save and delete use cases.
 */
class EditHabitEventComposer(val viewState: EditHabitViewState, val repositories: Repositories, val photoStorage: PhotoStorage) : BaseEventComposer<EditHabitEvent>() {

    // Applies the change to a copy of the current params and emits it.
    private inline fun updateParams(update: EditHabitParams.() -> Unit): JustResult {
        // The lambda assigns fields on this copy, not on the params held by viewState; the new
        // values reach the state only through the emitted ToUpdateParams.
        val params = viewState.params.copy()
        params.update()
        return JustResult(ToUpdateParams(params))
    }

    // Same as updateParams, followed by a request to re-render the content.
    private inline fun updateParamsAndRender(update: EditHabitParams.() -> Unit): List<UseCase> {
        val params = viewState.params.copy()
        params.update()
        // The update comes before the render request in the list, so flatMapIterable emits them in
        // that order.
        return listOf(JustResult(ToUpdateParams(params)), JustResult(ToRenderContent))
    }

    override fun toActionObservable(events: Observable<EditHabitEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf(
                events.ofType(DoneEditingAndSaveEvent::class.java)
                        .flatMapIterable {
                            // DoneEditing is emitted before Save. Save receives the habit with the
                            // current params applied, plus the unmodified habit from viewState.
                            listOf(
                                    JustResult(DoneEditing),
                                    HabitUseCase.Save(viewState.habit.applyParams(viewState.params), viewState.habit, repositories)
                            )
                        },
                
                events.ofType(DeleteEvent::class.java)
                        .map { HabitUseCase.Delete(viewState.habit.id, repositories, photoStorage) },
                
                events.ofType(ScheduleTypeChangedEvent::class.java)
                        .flatMapIterable {
                            // Schedule type changes use updateParamsAndRender because the set of
                            // shown fields can depend on them; plain field edits such as the title
                            // below emit only ToUpdateParams.
                            updateParamsAndRender {
                                scheduleType = it.type
                            }
                        },
                
                events.ofType(TitleFieldChangedEvent::class.java)
                        .map { 
                            updateParams { 
                                title = it.title
                            }
                        },

                events.ofType(DateStartChangedEvent::class.java)
                        .flatMapIterable {
                            updateParamsAndRender {
                                dateStart = it.date
                            }
                        },

                events.ofType(ScheduleEveryNumberOfDaysNumberOfDaysChangedEvent::class.java)
                        .map {
                            updateParams {
                                everyNumberOfDays_NumberOfDays = it.numberOfDays
                            }
                        },

                events.ofType(ScheduleWeekdaysChangedEvent::class.java)
                        .map {
                            updateParams {
                                scheduleWeekDays = it.weekdays
                            }
                        },

                events.ofType(ToggleWeekdayEvent::class.java)
                        .map {
                            updateParams {
                                // Toggling works on a mutable copy of the list. With [MON, WED],
                                // toggling WED gives [MON] and toggling FRI gives [MON, WED, FRI].
                                // New days are appended at the end, so the list is not kept
                                // sorted.
                                val mutable = this.scheduleWeekDays.toMutableList()
                                if (mutable.contains(it.weekday)) {
                                    mutable.remove(it.weekday)
                                } else {
                                    mutable.add(it.weekday)
                                }
                                scheduleWeekDays = mutable
                            }
                        },

                events.ofType(NumberOfDayPerPeriodPeriodTypeChangedEvent::class.java)
                        .flatMapIterable {
                            updateParamsAndRender {
                                numberOfDaysPerPeriod_PeriodType = it.periodType
                            }
                        },

                events.ofType(NumberOfDayPerPeriodNumberChangedEvent::class.java)
                        .map {
                            updateParams {
                                // The count is capped by the maxDays of the period type currently
                                // in params. For example, 9 with a maxDays of 7 is stored as 7.
                                // Changing the period type later does not clamp an already stored
                                // count again.
                                numberOfDaysPerPeriod_NumberOfDays = Math.min(it.number, numberOfDaysPerPeriod_PeriodType.maxDays)
                            }
                        },

                events.ofType(NumberOfDayPerPeriodStartDateOffsetChangedEvent::class.java)
                        .map {
                            updateParams {
                                // Negative offsets are raised to 0.
                                numberOfDaysPerPeriod_StartDateOffset = Math.max(it.startDateOffset, 0)
                            }
                        },

                events.ofType(NumberOfDayPerPeriodIntervalChangedEvent::class.java)
                        .map {
                            updateParams {
                                // The interval is at least 1, so an input of 0 or -3 is stored as
                                // 1.
                                numberOfDaysPerPeriod_Interval = Math.max(it.interval, 1)
                            }
                        },

                events.ofType(AtLeaseNumberChangedEvent::class.java)
                        .map {
                            updateParams {
                                atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays = it.number
                            }
                        },

                events.ofType(IncreaseSlotsPerDayEvent::class.java)
                        .filter { viewState.params.slots.size < 5 }
                        .flatMapIterable {
                            updateParamsAndRender {
                                // The new slot is a default HabitSlot with no reminder time given.
                                slots = slots + listOf(HabitSlot())
                            }
                        },
                
                events.ofType(DecreaseSlotsPerDayEvent::class.java)
                        .filter { viewState.params.slots.size > 1 }
                        .flatMapIterable {
                            updateParamsAndRender {
                                val mutable = slots.toMutableList()
                                mutable.removeAt(mutable.size - 1)
                                slots = mutable
                            }
                        },

                events.ofType(EndPolicyNumberOfSuccessChangedEvent::class.java)
                        .map {
                            updateParams {
                                endPolicyNumber = it.number
                            }
                        },

                events.ofType(EndPolicyEndDateChangedEvent::class.java)
                        .flatMapIterable {
                            updateParamsAndRender {
                                endPolicyEndDate = it.date
                            }
                        },

                events.ofType(EndPolicyTypeChangedEvent::class.java)
                        .flatMapIterable {
                            updateParamsAndRender {
                                endPolicyType = it.type
                            }
                        },

                events.ofType(SetColorEvent::class.java)
                        .flatMapIterable {
                            // Colour changes also trigger a re-render, unlike the numeric and text
                            // fields.
                            updateParamsAndRender {
                                color = it.color
                            }
                        },

                events.ofType(MarkAsNotFinishedEvent::class.java)
                        .map{ JustResult(ToMarkAsNotFinished)},
                
                events.ofType(SetDetailItemsEvent::class.java)
                        .map {
                            updateParams {
                                // Keeps only the ids of the selected items, in their given order.
                                // If the model matches none of the listed models, the ids are
                                // dropped, but an unchanged params copy is still emitted.
                                val ids = it.detailItems.map { it.id }.toMutableList()
                                when(it.model) {
                                    ProgressModel -> progresses = ids
                                    ActivityModel -> activities = ids
                                    TagModel -> tags = ids
                                    CategoryModel -> categories = ids
                                    PersonModel -> people = ids
                                    else -> {}
                                }
                            }
                        },

                events.ofType(SetSlotReminderTimeEvent::class.java)
                        .flatMapIterable {
                            updateParamsAndRender {
                                // The slot at slotIndex is replaced by a new HabitSlot holding the
                                // chosen time. If the index is out of range, no slot matches and
                                // the list is re-emitted unchanged, still followed by a render.
                                slots = slots.mapIndexed { index, habitSlot ->
                                    if (index == it.slotIndex) HabitSlot(it.time) else habitSlot
                                }
                            }
                        },

                events.ofType(ClearSlotReminderTimeEvent::class.java)
                        .flatMapIterable {
                            updateParamsAndRender {
                                // Clearing replaces the slot at slotIndex with a default
                                // HabitSlot. The slot count and the other slots stay as they were.
                                slots = slots.mapIndexed { index, habitSlot ->
                                    if (index == it.slotIndex) HabitSlot() else habitSlot
                                }
                            }
                        }
        )
    }
}
