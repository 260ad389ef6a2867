/*
 * Result holding three CharSequence values, so it accepts any text type, unlike the String fields
 * of DoneEditingEvent.
 */
package org.welvitra.diary.appcore.presentation.screen.template

import org.welvitra.diary.appcore.architecture.Result

data class SetupViewsDone(val title: CharSequence, val entryTitle: CharSequence, val entryText: CharSequence): Result()
