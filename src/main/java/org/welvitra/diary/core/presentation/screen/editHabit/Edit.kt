/*
 * Applies an edit callback to a copy of habit data, rebuilds the habit from that copy with
 * HabitFactory and converts it for the UI. The one result, UpdateData on success or Error on
 * failure, is emitted through an Observable, which is also exposed as a Flow.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.asObservable
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturn
import component.architecture.ErrorResult
import component.architecture.UseCaseResult
import entity.entityData.HabitData
import org.welvitra.diary.appcore.component.factory.HabitFactory
import entity.support.ui.UIHabit
import entity.support.ui.toUIHabit
import org.welvitra.diary.core.component.architecture.UIUseCase
import org.welvitra.diary.core.data.Repositories
import kotlinx.coroutines.flow.Flow
import com.badoo.reaktive.coroutinesinterop.asFlow

class Edit(val habit: String, val current: HabitData, val edit: (HabitData) -> Unit, val repositories: Repositories): UIUseCase() {
    override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

    fun executeObservable(): Observable<UseCaseResult> {
        // edit mutates the copy, so current stays unchanged. The copy is shallow: nested values
        // are shared.
        val data = current.copy()
        edit(data)
        // The factory call and the UI conversion run inside a coroutine that starts when the
        // result is subscribed to or collected.
        return singleFromCoroutine { HabitFactory.fromData(data, habit, repositories.shouldEncrypt)
                .toUIHabit(repositories) }
                .map<UIHabit, UseCaseResult> {
                    UpdateData(it, data)
                }
                .onErrorReturn {
                    Error(it)
                }
                .asObservable()
    }

    class Error(error: Throwable): ErrorResult(error)
}
