/*
 * Result that carries the places a search returned.
 */
package org.welvitra.diary.core.presentation.screen.placePicker

import org.welvitra.diary.appcore.entity.Place
import org.welvitra.diary.core.component.architecture.Result

class SearchSuccess(val places: List<Place>): Result()
