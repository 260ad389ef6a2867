/*
 * Singleton result with no payload, signalling that photo suggestions be cleared.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.architecture.Result

object ToClearSuggestionsFromPhotos: Result()
