/*
 * Maps an entity SubTask to RDSubTask field by field; a null reminder stays null instead of being
 * converted.
 */
@file:JvmName("RDSubTaskKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.SubTask

fun SubTask.toRD() = RDSubTask(id, title, isDone, reminder?.toRD())
