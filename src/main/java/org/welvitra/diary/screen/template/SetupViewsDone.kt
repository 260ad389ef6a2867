/*
 * A Result carrying three CharSequence values; data class equality relies on each value's own
 * equals.
 */
package org.welvitra.diary.screen.template

import org.welvitra.diary.base.architecture.Result

data class SetupViewsDone(val title: CharSequence, val entryTitle: CharSequence, val entryText: CharSequence): Result()
