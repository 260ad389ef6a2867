/*
 * Maps one foreign body block to the app's body item, giving each result a newly generated id.
 */
@file:JvmName("ForeignEntryKt")

package org.welvitra.diary.core.component.backupAndRestore

import component.textBody.notus.NotusInsertOperation

import entity.entityData.BodyItem

import org.welvitra.diary.core.data.repository.IdGenerator

/**
 * Empty text becomes a single line break; media keep only their entity ids, and their files are
 * dropped.
 */
fun ForeignEntryBodyItem.asBodyItem(): BodyItem = when (this) {
    is ForeignEntryBodyItem.Text -> BodyItem.Text.Notus(
            IdGenerator.newId(),
            text.takeIf { it.isNotEmpty() } ?: listOf(NotusInsertOperation.lineBreak())
    )
    is ForeignEntryBodyItem.Medias -> BodyItem.Medias(
            IdGenerator.newId(),
            medias.map { it.entityId }
    )
}
