/*
 * View state for a screen that shows one entity. It stays uninitialized until gotData stores the
 * UI and data, which then triggers a render.
 */
package org.welvitra.diary.core.component.architecture

import entity.Entity
import entity.support.EntityData
import entity.support.ui.UIEntity

open class ViewEntityViewState<T: Entity>(

        val entityId: String

): ViewState() {
    lateinit var data: EntityData<T>

    lateinit var ui: UIEntity<T>

    var initialized = false

    /**
     * Sets both lateinit fields before rendering, so renderContent can read ui and data.
     */
    fun gotData(task: UIEntity<T>, data: EntityData<T>): ViewEntityViewState<T> {
        this.ui = task
        this.data = data
        initialized = true
        renderContent()
        return this
    }

    /**
     * Returns null before the first gotData, avoiding the exception an uninitialized lateinit read
     * would throw.
     */
    fun getInitializedUI(): UIEntity<T>? = if (initialized) ui else null

    override fun resetTransientState() {
        super.resetTransientState()
    }

}
