/*
 * Result signalling that the description was saved without error.
 */
package org.welvitra.diary.screen.entriesContainer.progress

import org.welvitra.diary.base.architecture.Result

class SetDescriptionSuccess : Result()
