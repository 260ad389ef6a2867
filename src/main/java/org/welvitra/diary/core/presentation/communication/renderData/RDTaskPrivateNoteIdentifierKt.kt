/*
 * Copies a domain private-note identifier's task and note fields into render data unchanged.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.TaskPrivateNoteIdentifier

fun TaskPrivateNoteIdentifier.toRD() = RDTaskPrivateNoteIdentifier(task, note)
