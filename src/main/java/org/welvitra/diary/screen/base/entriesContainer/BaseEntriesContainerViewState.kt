/*
 * Holds the display state of an entries-container screen and exposes chainable mutators that set
 * fields and return this. Some fields persist across renders (mode, favorite, progressBarShown,
 * hasCover, coverFile, swatch). Others are one-shot flags that reset() clears after they are
 * handled. gotEntriesContainer must run before id is read, because both entriesContainer and
 * swatch are lateinit. Reading them unassigned throws UninitializedPropertyAccessException.
 */
package org.welvitra.diary.screen.base.entriesContainer

import java.io.File

import org.welvitra.diary.R
import org.welvitra.diary.base.architecture.Environment
import org.welvitra.diary.base.architecture.ViewState
import org.welvitra.diary.entity.Swatch
import org.welvitra.diary.screen.base.EntriesContainer
import org.welvitra.diary.screen.base.HasCover
import org.welvitra.diary.screen.base.HasSwatches

abstract class BaseEntriesContainerViewState (
        var mode: Mode = Mode.VIEW,
        var startEditing: Boolean = false,
        var renderEntriesContainer: Boolean = false,
        var favorite: Boolean = false,
        var toggleFavorite: Boolean = false,
        var progressBarShown: Boolean = false,
        var toggleProgressBar: Boolean = false,
        var startPickingEntriesMode: Boolean = false,
        var stopPickingEntriesMode: Boolean = false,
        var prepareForDisplayingTodos: Boolean = false,
        var hasCover: Boolean = false,
        var loadCover: Boolean = false,
        var coverFile: File? = null
) : ViewState() {

    lateinit var entriesContainer: EntriesContainer
    lateinit var swatch: Swatch
    /**
     * Reads the container id on first access and caches it, so later calls to gotEntriesContainer
     * do not change id.
     */
    private val idLazy = lazy { entriesContainer.id }
    val id: String by idLazy
    /**
     * Built once from three theme colors. applySwatch falls back to it, and removedCover restores
     * it.
     */
    private val defaultSwatch = Swatch(Environment.getColor(R.color.background_light_medium), Environment.getColor(R.color.text_primary_dark),
            Environment.getColor(R.color.text_primary_not_very_dark))

    /**
     * Clears only the one-shot flags, leaving mode, favorite, progressBarShown, hasCover and
     * coverFile untouched.
     */
    override fun reset() {
        super.reset()
        renderEntriesContainer = false
        toggleFavorite = false
        toggleProgressBar = false
        handleError = false
        startPickingEntriesMode = false
        stopPickingEntriesMode = false
        startEditing = false
        prepareForDisplayingTodos = false
        loadCover = false
    }

    /**
     * A swatch is applied only for HasSwatches containers. For HasCover containers, hasCover
     * follows photosLocal: an empty list gives false. For other containers, hasCover keeps its
     * previous value.
     */
    open fun gotEntriesContainer(entriesContainer: EntriesContainer): BaseEntriesContainerViewState {
        this.entriesContainer = entriesContainer
        if (entriesContainer is HasSwatches) {
            applySwatch(entriesContainer)
        }

        if (entriesContainer is HasCover) {
            hasCover = entriesContainer.photosLocal.isNotEmpty()
        }
        return this
    }

    fun startEditing(): BaseEntriesContainerViewState {
        startEditing = true
        return this
    }

    fun render(): BaseEntriesContainerViewState {
        renderEntriesContainer = true
        return this
    }

    /**
     * Entries have arrived, so the progress bar is marked hidden and the toggle flag asks the view
     * to apply that.
     */
    fun gotEntries(): BaseEntriesContainerViewState {
        progressBarShown = false
        toggleProgressBar = true
        return this
    }

    fun finish(): BaseEntriesContainerViewState {
        finished = true
        return this
    }

    /**
     * favorite keeps the current value, while toggleFavorite is the one-shot signal that reset()
     * clears.
     */
    fun markAsFavorite(): BaseEntriesContainerViewState {
        favorite = true
        toggleFavorite = true
        return this
    }

    fun unfavorite(): BaseEntriesContainerViewState {
        favorite = false
        toggleFavorite = true
        return this
    }

    /**
     * Sets the mode together with a one-shot flag, and isOnPickingMode reads the mode afterwards.
     */
    fun startPickingEntriesMode(): BaseEntriesContainerViewState {
        mode = Mode.PICKING_ENTRIES
        startPickingEntriesMode = true
        return this
    }

    fun stopPickingEntriesMode(): BaseEntriesContainerViewState {
        stopPickingEntriesMode = true
        mode = Mode.VIEW
        return this
    }

    fun hasTodos(): BaseEntriesContainerViewState {
        prepareForDisplayingTodos = true
        return this
    }

    /**
     * Sets the new swatch, requests a render and requests a cover load from coverFile, all in the
     * same state.
     */
    fun setCoverSuccess(swatch: Swatch, coverFile: File): BaseEntriesContainerViewState {
        this.hasCover = true
        this.swatch = swatch
        render()
        loadCover(coverFile)
        return this
    }

    /**
     * Restores the default swatch and requests a render, while coverFile keeps its last value.
     */
    fun removedCover(): BaseEntriesContainerViewState {
        swatch = defaultSwatch
        hasCover = false
        render()
        return this
    }

    fun loadCover(photoFile: File): BaseEntriesContainerViewState {
        loadCover = true
        this.coverFile = photoFile
        return this
    }

    fun swatchesUpdated(swatch: Swatch): BaseEntriesContainerViewState {
        this.swatch = swatch
        render()
        return this
    }

    fun isOnPickingMode() = mode == Mode.PICKING_ENTRIES

    // Falls back to the default swatch when none is stored or it cannot be parsed
    private fun applySwatch(container: EntriesContainer) {
        // The cast relies on the caller's HasSwatches check, and a null swatches value skips
        // parsing.
        swatch = (container as HasSwatches).swatches?.let { Swatch.parse(it) } ?: defaultSwatch
    }
}
