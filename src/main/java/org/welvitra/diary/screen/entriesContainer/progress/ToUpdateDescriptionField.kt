/*
 * Result carrying the text to place in the description field.
 */
package org.welvitra.diary.screen.entriesContainer.progress

import org.welvitra.diary.base.architecture.Result

class ToUpdateDescriptionField(val description: CharSequence) : Result()
