/*
 * Routes the screen's shared action stream to per-action composers and gathers their result
 * streams. Each composer calls a repository and maps the outcome to a success or failure result.
 * Add and remove choose their repository at runtime from the action's clazz, while date and finish
 * actions all use the one ProgressRepository given to the constructor.
 */
package org.welvitra.diary.screen.entriesContainer.progress

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.Box
import org.welvitra.diary.business.Com
import org.welvitra.diary.data.repository.ProgressesContainerRepository
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.entriesContainer.progress.ProgressRepository
import org.welvitra.diary.screen.base.ProgressesContainer
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerActionComposer
import org.welvitra.diary.utils.extensionFunction.toSuccessOrError

/**
 * The repository parameter is not kept as a field; only the initializers below use it.
 */
class ProgressContentActionComposer(
    repository: ProgressRepository,
    val repositories: Repositories
) : BaseEntriesContainerActionComposer() {

    /**
     * Adds progress it.id to item itemId; both outcomes carry clazz and itemId so the consumer can
     * tell which item changed.
     */
    private val addItemComposer: (Observable<AddItem>) -> Observable<Result> = { obs ->
        obs.flatMap {
            // Precondition: forClass must return a ProgressesContainerRepository for it.clazz, or
            // the cast fails.
            @Suppress("UNCHECKED_CAST")
            val repository =
                repositories.forClass(it.clazz) as ProgressesContainerRepository<out ProgressesContainer>
            repository.addProgress(it.itemId, it.id, null)
                .toSuccessOrError(AddItemSuccess(it.clazz, it.itemId)) { error -> AddItemFail(it.clazz, it.itemId, error) }
        }
    }

    /**
     * Mirrors addItemComposer, calling removeProgress and mapping to RemoveItemSuccess or
     * RemoveItemFail.
     */
    private val removeItemComposer: (Observable<RemoveItem>) -> Observable<Result> = { obs ->
        obs.flatMap {
            @Suppress("UNCHECKED_CAST")
            val repository =
                repositories.forClass(it.clazz) as ProgressesContainerRepository<out ProgressesContainer>
            repository.removeProgress(it.itemId, it.id, null)
                .toSuccessOrError(RemoveItemSuccess(it.clazz, it.itemId)) { error -> RemoveItemFail(it.clazz, it.itemId, error) }
        }
    }
    private val setDateStartedComposer: (Observable<SetDateStarted>) -> Observable<Result> = SetDateStartedComposer(repository)
    private val setDateEndedComposer: (Observable<SetDateEnded>) -> Observable<Result> = SetDateEndedComposer(repository)
    private val markAsFinishComposer: (Observable<MarkAsFinish>) -> Observable<Result> = MarkAsFinishComposer(repository)
    private val markAsNotFinishedComposer: (Observable<MarkAsNotFinished>) -> Observable<Result> = MarkAsNotFinishedComposer(repository)

    /**
     * Keeps the base class's result streams and appends seven more, one per action type; ofType
     * passes only actions of that class or its subclasses.
     */
    override fun compose(shared: Observable<Action>): ArrayList<Observable<Result>> {
        val list = super.compose(shared)
        list.addAll(
            arrayOf(
                shared.ofType(AddItem::class.java).compose(addItemComposer),
                shared.ofType(RemoveItem::class.java).compose(removeItemComposer),
                shared.ofType(Com.SetDescription::class.java).compose(Box.setDescriptionComposer),
                shared.ofType(SetDateStarted::class.java).compose(setDateStartedComposer),
                shared.ofType(SetDateEnded::class.java).compose(setDateEndedComposer),
                shared.ofType(MarkAsFinish::class.java).compose(markAsFinishComposer),
                shared.ofType(MarkAsNotFinished::class.java).compose(markAsNotFinishedComposer)
            )
        )
        return list
    }
}
