/*
 * Result carrying the text that the body field should be updated to.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.base.architecture.Result

class ToUpdateTextField(val text: CharSequence): Result()
