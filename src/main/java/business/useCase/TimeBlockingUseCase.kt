/*
 * Loads the time-blocking day structure for one date. LoadDayStructure runs GetDayStructure for
 * its date, converts the result to its UI form with the same repositories, and returns both in a
 * Success. useCaseFlow receives the Error constructor, which it can use to map a thrown failure to
 * an Error result.
 */
package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow

import entity.support.DayStructure
import entity.ui.UIDayStructure
import entity.ui.toUI

import kotlinx.coroutines.flow.Flow

import operation.schedule.GetDayStructure

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class TimeBlockingUseCase {

    class  LoadDayStructure(
        val date: DateTimeDate,
        val repositories: Repositories
    ): UseCase() {
        /**
         * Keeps the requested date, the UI structure and the raw DayStructure side by side.
         */
        class Success(val date: DateTimeDate, val ui: UIDayStructure, val data: DayStructure): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(::Error) {
                val structure = GetDayStructure(repositories).runForDate(date = date)
                val uiDayStructure = structure.toUI(repositories)

                Success(date, uiDayStructure, structure)
            }
        }
    }
}
