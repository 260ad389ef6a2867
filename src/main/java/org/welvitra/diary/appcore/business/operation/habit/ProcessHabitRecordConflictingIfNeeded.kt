/*
 * Reduces several habit records for one date to a single survivor. It picks one record, deletes
 * every other one through DeleteHabitRecord, and emits the survivor only after all deletions
 * complete. An empty list emits null.
 */
package org.welvitra.diary.appcore.business.operation.habit

import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asCompletable
import com.badoo.reaktive.single.singleOf
import entity.HabitRecord
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine

class ProcessHabitRecordConflictingIfNeeded(
        val sectionsOfSameDate: List<HabitRecord>,
        val repositories: Repositories
) : Operation {
    fun run(): Single<HabitRecord?> {
        // keep the most recently changed record and delete the others
        val chosen = when (sectionsOfSameDate.size) {
            0 -> null
            1 -> sectionsOfSameDate.first()
            else -> sectionsOfSameDate.maxBy { it.metaData.dateLastChanged.noTzMillis }
        }
        // Exclusion uses equality with the chosen record, so any record equal to it is also spared
        // from deletion.
        return sectionsOfSameDate
                .filterNot { it == chosen }
                .toIterableObservable()
                .flatMapCompletable {
                    // Deletions are merged by flatMapCompletable. Any failed deletion fails the
                    // Single before the survivor is emitted.
                    completableFromCoroutine { DeleteHabitRecord(it.id, repositories).run() }
                }.andThen(singleOf(chosen))
    }
}
