package presentation.communication.renderData

import entity.support.ui.UINoteSnapshot

import serializable.toSerializable

/**
 * Maps each note snapshot to its render-data twin. The when is an expression over the sealed type,
 * so a new subtype will not compile until a branch is added here. Arguments are positional, and
 * Private.Outline takes isCompletable before title, unlike Common.Outline. Null swatch, completion
 * and viewSettings stay null. Whiteboard flattens viewConfig, turns background into a serialized
 * string, and passes elements.size next to the mapped list, so a board with three elements sends a
 * count of 3.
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
        is UINoteSnapshot.Common.Whiteboard -> RDUINoteSnapshot.Common.Whiteboard(
            noteSnapshot.id,
            noteSnapshot.swatch?.toRD(),
            noteSnapshot.order,
            noteSnapshot.note,
            noteSnapshot.title,
            noteSnapshot.viewConfig.canvasWidth,
            noteSnapshot.viewConfig.canvasHeight,
            noteSnapshot.viewConfig.background.toSerializable().stringify(),
            noteSnapshot.elements.map { it.toRD() },
            noteSnapshot.elements.size
        )
    }
