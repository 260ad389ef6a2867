/*
 * Turns a scheduling date into a concrete date, that day's UI structure and a list of day block
 * suggestions, and emits them together as one Success through a use-case flow. The blocks come
 * from the day structure when the date resolves, and otherwise from all stored block infos.
 */
package org.welvitra.diary.core.presentation.screen.scheduleSelection

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow

import data.repository.QuerySpec

import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.toConcreteDate
import entity.support.ui.UIDayBlock
import entity.support.ui.toSegments
import entity.ui.UIDayStructure
import entity.ui.toUI

import kotlinx.coroutines.flow.Flow

import operation.schedule.GetDayStructure

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.SortOption

class LoadPlanModeSuggestions(val selectedDate: SchedulingDate, val repositories: Repositories): UseCase() {

    class Success(
        val selectedDate: SchedulingDate,
        val concreteSelectedDate: DateTimeDate?,
        val concreteSelectedDayStructure: UIDayStructure?,
        val blockSuggestions: List<UIDayBlock>
    ) : SuccessResult

    class Error(error: Throwable) : ErrorResult(error)

    /**
     * useCaseFlow receives ::Error as the constructor for the failure result.
     */
    override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
        val date = selectedDate.toConcreteDate(null, null, repositories, null)
        /**
         * A null concrete date skips GetDayStructure and leaves structure null.
         */
        val structure = date?.let {
            val dayStructure = GetDayStructure(repositories).runForDate(it)
            dayStructure.toUI(repositories)
        }
        // Without a concrete day structure, suggest every known day block
        val blocks = if (structure != null) {
            structure.blocks
        } else {
            // Blocks are listed in the order given by SortOption.order(), and each uses its info's
            // default time ranges as segments.
            repositories.dayBlockInfos.query(QuerySpec.allItems(sortBy = SortOption.order())).map {info ->
                UIDayBlock(info, info.defaultTimeRanges.toSegments(), info.swatch, info.organizers)
            }
        }
        /**
         * The unresolved selectedDate is kept alongside its concrete form.
         */
        Success(
            selectedDate, date, structure, blocks
        )
    }
}
