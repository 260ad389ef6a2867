/*
 * Maps a UI note manager view to render data field by field, keeping null fields null and passing
 * jsonData through unchanged.
 */
@file:JvmName("RDUINoteManagerViewKt")

package presentation.communication.renderData

import org.welvitra.diary.core.component.parse

import serializable.NoteManagerViewSerializable

import ui.NoteManagerView
import ui.UINoteManagerView

fun UINoteManagerView.toRD(): RDUINoteManagerView = RDUINoteManagerView(
    root = root?.toRD(),
    organizerFilter = organizerFilter?.toRD(),
    types = types?.map { it.toRD() },
    archiveFilter = archiveFilter.toRD(),
    sort = sort.toRD(),
    jsonData = jsonData
)

/**
 * Rebuilds the core view by parsing jsonData alone, so the root, filters, types and sort held in
 * the render data are not read.
 */
fun RDUINoteManagerView.toCore(): NoteManagerView = parse(NoteManagerViewSerializable.serializer(), jsonData).toNoteManagerView()
