/*
 * Holds the edit-progress screen's state: the loaded Progress, the title and description field
 * text, whether editing is still on, and whether the progress needs re-rendering. Each mutator
 * changes fields in place and returns this, so the result composer can chain calls and return the
 * same object.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.entity.Progress

class EditProgressViewState(
    val isNew: Boolean,
    var onEditing: Boolean = true,
    var renderProgress: Boolean = false,
    var titleField: CharSequence? = null,
    var descriptionField: CharSequence? = null
) : ViewState(){
    /**
     * Set only by gotProgress; reading it, or id, before that throws.
     */
    lateinit var progress: Progress
    
    override fun reset() {
        super.reset()
        // renderProgress is a one-shot flag that progressChanged raises and this clears.
        renderProgress = false
    }
    
    fun gotProgress(progress: Progress): EditProgressViewState {
        
        this.progress = progress
        titleField = progress.title
        descriptionField = progress.description
        
        toRenderContent = true
        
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
    
    fun stopEditing(): EditProgressViewState {
        
        onEditing = false
        
        return this
        
    }
    
    fun saved(): EditProgressViewState {
        
        // Saving closes the screen only once stopEditing has run.
        return if (!onEditing)
            finishView() as EditProgressViewState
        else
            this
        
    }
    
    val id: String
        get() = progress.id
    
}
