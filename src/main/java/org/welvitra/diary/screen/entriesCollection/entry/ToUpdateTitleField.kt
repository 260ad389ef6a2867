/*
 * Result carrying the title that the title field should be updated to.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.base.architecture.Result

class ToUpdateTitleField(val title: CharSequence): Result()
