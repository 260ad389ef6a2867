/*
 * Maps an entity SubTaskInfo to RDSubTaskInfo, keeping id and title and converting the reminder
 * with its own toRD.
 */
@file:JvmName("RDSubTaskInfoKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.SubTaskInfo

fun SubTaskInfo.toRD() = RDSubTaskInfo(id, title, reminder?.toRD())
