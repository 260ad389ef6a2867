/*
 * Converts the mutable view state into its immutable render-data snapshot. Each UI value is mapped
 * to its RD form, and null optionals stay null. The base-state flags are then copied onto the new
 * object in also, because they are not constructor parameters.
 */
@file:JvmName("RDHabitDropScheduleStateKt")

package org.welvitra.diary.core.presentation.screen.habitDropSchedule

import presentation.communication.renderData.RDUIEmbedding
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIDateScheduler
import presentation.communication.renderData.toRDUIEmbedding
import presentation.communication.renderData.toRDUIHabit

fun HabitDropScheduleViewState.toRD(): RDHabitDropScheduleState =
            RDHabitDropScheduleState(
                        schedulers = this.schedulers.map { it.toRDUIDateScheduler() },
                        uncoveredSubtasks = this.uncoveredSubtasks.mapNotNull {
                            // A subtask whose converted embedding is not the Habit subtype is
                            // dropped, so the result can be shorter than the input list.
                            it.toRDUIEmbedding() as? RDUIEmbedding.SubtaskNode.Subtask.Habit
                        },
                        habit = this.habit?.toRDUIHabit(),
                        date = this.date.toRD(),
                        timeOfDay = this.timeOfDay?.toRD(),
                        order = this.order,
                        isLoading = this.isLoading,
            ).also {
                        // The value comes from the view state's toRenderContent, not from a
                        // property named renderContent.
                        it.renderContent = this.toRenderContent
                        it.finished = this.finished
                        it.progressIndicatorShown = this.progressIndicatorShown
                        it.progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged
                        it.showInAppNotification = this.showInAppNotification?.toRD()
            }
