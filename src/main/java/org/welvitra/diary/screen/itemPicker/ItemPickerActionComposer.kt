/*
 * Turns the picker's Action stream into Result streams. Delete actions pass through a shared
 * transformer taken from Box. Quick-create actions create an item with a title, read it back
 * locally and emit CreateAndAddDoneCreating or CreateAndAddError. The actions are split by type
 * with ofType, so each branch sees only its own action class. The quick-create branch moves to the
 * Android main thread before flatMap, so each creation starts there. An error in one creation
 * becomes a Result instead of ending the outer stream.
 */
package org.welvitra.diary.screen.itemPicker

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseActionComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.Box
import org.welvitra.diary.business.Com
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.screen.base.EntriesContainer

class ItemPickerActionComposer : BaseActionComposer() {

    private val quicklyCreateComposer: (Observable<QuicklyCreateAndAddItemAction>) -> Observable<Result> = QuicklyCreateAndAddComposer

    override fun toListOfResultObservable(actions: Observable<Action>): ArrayList<Observable<Result>> {
        // Box.deleteEntriesContainerTrans must be set before this runs; if it is null, the !!
        // throws.
        val deleteEntriesContainerTrans = Box.deleteEntriesContainerTrans!!
        val deleteResultObs = actions.ofType(Com.DeleteEntriesContainer::class.java).compose(deleteEntriesContainerTrans)

        val quicklyCreateAndAddResultObs = actions.ofType(QuicklyCreateAndAddItemAction::class.java).compose(quicklyCreateComposer)

        return arrayListOf<Observable<Result>>(deleteResultObs, quicklyCreateAndAddResultObs)
    }

    private object QuicklyCreateAndAddComposer: (Observable<QuicklyCreateAndAddItemAction>) -> Observable<Result> {
        override fun invoke(obs: Observable<QuicklyCreateAndAddItemAction>): Observable<Result> {
            return obs.observeOn(AndroidSchedulers.mainThread()).flatMap(CreateAndAddFlow)
        }
    }

    private object CreateAndAddFlow : Function<QuicklyCreateAndAddItemAction, Observable<Result>> {
        override fun apply(t: QuicklyCreateAndAddItemAction): Observable<Result> {
            return createNewItem(t)
        }

        private fun createNewItem (action: QuicklyCreateAndAddItemAction): Observable<Result> {
            // Creates the item, then reads it back by its new id through the action's realm before
            // it is mapped to a Result.
            return action.repository.newItemWithTitle(action.title, null)
                    .flatMap { action.repository.getLocalItem(it.id, action.realm).toSingle() }
                    .map(DoneCreatingMapper)
                    .onErrorReturn(ErrorMapper)
                    .toObservable()
        }

    }

    private object DoneCreatingMapper : Function<BaseModel, Result> {
        override fun apply(t: BaseModel): Result {
            return toDoneCreating(t)
        }

        private fun toDoneCreating (model: BaseModel) : Result {
            // A model that is not an EntriesContainer throws ClassCastException here, and the
            // onErrorReturn step turns that into CreateAndAddError.
            return CreateAndAddDoneCreating(model as EntriesContainer)
        }
    }

    private object  ErrorMapper: Function<Throwable, CreateAndAddError> {
        override fun apply(t: Throwable): CreateAndAddError {
            return toCreateAndAddError(t)
        }

        private fun toCreateAndAddError (error: Throwable) : CreateAndAddError {
            return CreateAndAddError(error)
        }
    }
}
