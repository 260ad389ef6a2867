/*
 * Singleton result with no payload, signalling removal of the entry's place.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.architecture.Result

object ToRemovePlace: Result()
