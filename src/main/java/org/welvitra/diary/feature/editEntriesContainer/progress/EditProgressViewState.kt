/*
 * Screen state for editing one progress entry, changed through chained methods that each modify
 * this object and return it. gotProgress loads the entry and copies its text into the fields, and
 * later edits overwrite only those fields. reset clears the flags set by progressChanged,
 * addItemSuccess and removeItemSuccess. saved finishes the view only after stopEditing has set
 * onEditing to false.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress

import org.welvitra.diary.base.architecture.ViewState
import org.welvitra.diary.models.Progress

class EditProgressViewState(val isNew: Boolean,
                            var onEditing: Boolean = true,
                            var renderProgress: Boolean = false,
                            var titleField: CharSequence? = null,
                            var descriptionField: CharSequence? = null,
                            var notifyAddItemSuccessWithId: String? = null
                            ,
                            var notifyRemoveItemSuccessWithId: String? = null
) : ViewState() {

    /**
     * Only gotProgress sets this, so reading it or id before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progress: Progress
    val id get() = progress.id

    override fun reset() {
        super.reset()
        renderProgress = false
        notifyAddItemSuccessWithId = null
        notifyRemoveItemSuccessWithId = null
    }

    fun gotProgress(progress: Progress): EditProgressViewState {
        this.progress = progress
        // A null title or description becomes an empty string, so both fields are non-null after
        // loading.
        titleField = progress.title ?: ""
        descriptionField = progress.description ?: ""
        renderContent = true
        return this
    }

    fun progressChanged(): EditProgressViewState {
        renderProgress = true
        return this
    }

    fun titleFieldChanged(title: CharSequence): EditProgressViewState {
        titleField = title
        return this
    }

    fun descriptionChanged(description: CharSequence): EditProgressViewState {
        descriptionField = description
        return this
    }

    fun addItemSuccess(id: String): EditProgressViewState {
        notifyAddItemSuccessWithId = id
        return this
    }

    fun removeItemSuccess(id: String): EditProgressViewState {
        notifyRemoveItemSuccessWithId = id
        return this
    }

    fun stopEditing() : EditProgressViewState {
        onEditing = false
        return this
    }

    fun saved(): EditProgressViewState {
        // While onEditing is still true, saving returns this object unchanged; the cast throws if
        // finishView returns a different type.
        return if (!onEditing) finishView() as EditProgressViewState
        else this
    }


}
