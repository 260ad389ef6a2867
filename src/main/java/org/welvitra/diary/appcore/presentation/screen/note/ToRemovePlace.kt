/*
 * Data-free result signalling that the note's place should be cleared.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import org.welvitra.diary.appcore.architecture.Result

object ToRemovePlace: Result()
