/*
 * Turns one stream of actions into several result streams. Each Com action type is filtered out of
 * the shared actions Observable with ofType and passed through its matching Box composer. The
 * returned list holds one Result Observable per handled action type.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseActionComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.Box
import org.welvitra.diary.business.Com

class EditProgressActionComposer : BaseActionComposer() {

    /**
     * An action whose type has no ofType entry here produces no result, so supporting a new action
     * needs a new line in this list.
     */
    override fun toListOfResultObservable(actions: Observable<Action>): ArrayList<Observable<Result>> {
        return arrayListOf(
                actions.ofType(Com.SetEntriesContainerTitle::class.java).compose(Box.setEntriesContainerTitleComposer),
                actions.ofType(Com.SetDescription::class.java).compose(Box.setDescriptionComposer),
                actions.ofType(Com.SetTitleAndDescription::class.java).compose(Box.setTitleAndDescriptionComposer),

                actions.ofType(Com.SetProgressDateStarted::class.java).compose(Box.setProgressDateStatedComposer),
                actions.ofType(Com.SetProgressDateEnded::class.java).compose(Box.setProgressDateEndedComposer),

                actions.ofType(Com.AddProgressToContainer::class.java).compose(Box.addItemToProgressComposer),
                actions.ofType(Com.RemoveProgressFromContainer::class.java).compose(Box.removeItemFromEntriesContainerComposer),
                actions.ofType(Com.DeleteEntriesContainer::class.java).compose(Box.deleteEntriesContainerTrans)

        )
    }
}
