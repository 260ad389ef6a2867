/*
 * Result holding the places whose title matched a search key; the result composer applies it to
 * the view state.
 */
package org.welvitra.diary.appcore.presentation.feature.placePicker

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.Place

class SearchSuccess(val places: List<Place>): Result()
