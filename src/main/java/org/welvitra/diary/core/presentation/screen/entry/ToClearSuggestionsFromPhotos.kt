/*
 * Stateless Result singleton; consumers react to its type alone.
 */
package org.welvitra.diary.core.presentation.screen.entry

import org.welvitra.diary.core.component.architecture.Result

object ToClearSuggestionsFromPhotos: Result()
