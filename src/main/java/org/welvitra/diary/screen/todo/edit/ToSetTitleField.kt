/*
 * Result subtype holding the CharSequence meant for the title field.
 */
package org.welvitra.diary.screen.todo.edit

import org.welvitra.diary.base.architecture.Result

data class ToSetTitleField(val chars: CharSequence): Result()
