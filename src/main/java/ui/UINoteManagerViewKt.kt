/*
 * Converts between the core note manager view and its display form. Going to display, the folder
 * and organizer filter are resolved through the repositories and the whole view is serialized to
 * JSON. Going back, the view passes through render data.
 */
@file:JvmName("UINoteManagerViewKt")

package ui

import entity.ui.toUINullable

import org.welvitra.diary.core.data.Repositories

import presentation.communication.renderData.toCore
import presentation.communication.renderData.toRD

import serializable.toSerializable

suspend fun NoteManagerView.toUI(repositories: Repositories): UINoteManagerView {
    val organizerFilter = this.organizerFilter.toUINullable(repositories)
    val root = this.root?.toUI(repositories)
    // The JSON comes from the core view itself, not from the mapped display fields.
    val jsonData = this.toSerializable().stringify()
    return UINoteManagerView(
        root = root,
        organizerFilter = organizerFilter,
        types = this.types,
        archiveFilter = this.archiveFilter,
        sort = this.sort,
        jsonData = jsonData
    )
}

/**
 * Maps to render data first, then from that to the core view.
 */
fun UINoteManagerView.toCore(): NoteManagerView {
    val rd = this.toRD()
    return rd.toCore()
}
