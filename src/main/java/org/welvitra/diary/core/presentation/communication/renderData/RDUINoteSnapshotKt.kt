/*
 * Converts a UI note snapshot into its render-data form by matching on the concrete kind and
 * building the RD class of the same kind, with nested values (swatch, content, media, items,
 * nodes, completion, view settings) passed through their own conversions. Common kinds carry both
 * note and title, while no Private kind passes a note.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.UINoteSnapshot

/**
 * Nullable parts such as swatch, completion and viewSettings stay null through safe calls, and
 * lists are mapped element by element, so an empty list gives an empty list. Arguments are
 * positional: Common.Outline passes title before isCompletable, Private.Outline passes
 * isCompletable before title, and Private.Text.Custom puts title after content. A Whiteboard
 * snapshot throws IllegalArgumentException, so callers must not pass one.
 */
fun UINoteSnapshot.toRD(): RDUINoteSnapshot =
    when (val noteSnapshot = this) {
        is UINoteSnapshot.Common.Text -> RDUINoteSnapshot.Common.Text(
            noteSnapshot.id,
            noteSnapshot.swatch?.toRD(),
            noteSnapshot.order,
            noteSnapshot.note,
            noteSnapshot.title,
            noteSnapshot.content.toRD()
        )
        is UINoteSnapshot.Common.Collection -> RDUINoteSnapshot.Common.Collection(
            noteSnapshot.id,
            noteSnapshot.swatch?.toRD(),
            noteSnapshot.order,
            noteSnapshot.note,
            noteSnapshot.title,
            noteSnapshot.topMedias.map { it.toRDUIJIFile() },
            noteSnapshot.withCheckboxes,
            noteSnapshot.active.map { it.toRD() },
            noteSnapshot.archived.map { it.toRD() }
        )
        is UINoteSnapshot.Common.Outline -> RDUINoteSnapshot.Common.Outline(
            noteSnapshot.id,
            noteSnapshot.swatch?.toRD(),
            noteSnapshot.order,
            noteSnapshot.note,
            noteSnapshot.title,
            noteSnapshot.isCompletable,
            noteSnapshot.nodes.map { it.toRD() },
            noteSnapshot.completion?.toRD(),
            noteSnapshot.viewSettings?.toRD()
        )
        is UINoteSnapshot.Private.Text.Default -> RDUINoteSnapshot.Private.Text.Default(
            noteSnapshot.id,
            noteSnapshot.swatch?.toRD(),
            noteSnapshot.order,
            noteSnapshot.content.toRD()
        )
        is UINoteSnapshot.Private.Text.Custom -> RDUINoteSnapshot.Private.Text.Custom(
            noteSnapshot.id,
            noteSnapshot.swatch?.toRD(),
            noteSnapshot.order,
            noteSnapshot.content.toRD(),
            noteSnapshot.title
        )
        is UINoteSnapshot.Private.Outline -> RDUINoteSnapshot.Private.Outline(
            noteSnapshot.id,
            noteSnapshot.swatch?.toRD(),
            noteSnapshot.order,
            noteSnapshot.isCompletable,
            noteSnapshot.title,
            noteSnapshot.nodes.map { it.toRD() },
            noteSnapshot.completion?.toRD(),
            noteSnapshot.viewSettings?.toRD()
        )
        // Whiteboard snapshots have no render form here.
        is UINoteSnapshot.Common.Whiteboard -> throw IllegalArgumentException("UINoteSnapshot.toRD not supported for $this")
    }
