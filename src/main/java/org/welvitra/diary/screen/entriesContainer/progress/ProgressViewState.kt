/*
 * Holds the progress screen's state: whether the entry is new, the description field text, a
 * finished flag, a description-saved flag, and four one-shot ids naming an item whose add or
 * removal succeeded or failed. Each mutator sets one field and returns the same instance, so
 * updates can be chained on one object. Loading a container fills the description field from the
 * stored progress, and shouldSaveDescription compares the two.
 */
package org.welvitra.diary.screen.entriesContainer.progress

import org.welvitra.diary.models.Progress
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.screen.base.EntriesContainer
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerViewState

class ProgressViewState(
       val isNew: Boolean,

       var markAsFinished: Boolean = false,

       var descriptionFieldText: CharSequence = "",

       var notifyAddItemSuccessWithId: String? = null,

       var notifyAddItemFailWithId: String? = null,

       var notifyRemoveItemSuccessWithId: String? = null,

       var notifyRemoveItemFailWithId: String? = null,

       var saveDescriptionOk: Boolean = false
) : BaseEntriesContainerViewState() {

    /**
     * Clears the finished flag, the saved flag and all four notification ids. It keeps
     * descriptionFieldText and isNew, so typed text survives a reset.
     */
    override fun reset() {
        super.reset()

        markAsFinished = false
        notifyAddItemSuccessWithId = null
        notifyAddItemFailWithId = null
        notifyRemoveItemSuccessWithId = null
        notifyRemoveItemFailWithId = null
        saveDescriptionOk = false
    }

    override fun gotEntriesContainer(entriesContainer: EntriesContainer): BaseEntriesContainerViewState {
        (entriesContainer as Progress).description?.apply {
            descriptionFieldText = this
        }

        return super.gotEntriesContainer(entriesContainer)
    }

    fun addItemSuccess(clazz: Class<out BaseModel>, itemId: String): ProgressViewState {
        notifyAddItemSuccessWithId = itemId
        return this
    }

    fun addItemFail(clazz: Class<out BaseModel>, itemId: String): ProgressViewState {
        notifyAddItemFailWithId = itemId
        return this
    }

    fun removeItemSuccess(clazz: Class<out BaseModel>, itemId: String): ProgressViewState {
        notifyRemoveItemSuccessWithId = itemId
        return this
    }

    fun removeItemFail(clazz: Class<out BaseModel>, itemId: String): ProgressViewState {
        notifyRemoveItemFailWithId = itemId
        return this
    }

    fun updateDescriptionTextField(description: CharSequence): BaseEntriesContainerViewState {
        descriptionFieldText = description
        return this
    }

    fun shouldSaveDescription(): Boolean {
        // Both parts must hold. For example, an empty field gives false, and field "abc" against
        // stored "abc" also gives false. It relies on getProgress, so the container must already
        // be a Progress.
        return descriptionFieldText.isNotEmpty() && descriptionFieldText != getProgress().description
    }

    fun markAsFinished(): ProgressViewState {
        markAsFinished = true
        return this
    }

    fun setDescriptionOk(): ProgressViewState {
        saveDescriptionOk = true
        return this
    }

    /**
     * This is an unchecked cast, so it throws if the base container is not a Progress.
     */
    fun getProgress(): Progress = entriesContainer as Progress
}
