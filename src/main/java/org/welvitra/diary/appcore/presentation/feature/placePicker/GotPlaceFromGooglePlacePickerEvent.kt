/*
 * Event carrying a chosen Place; the event composer maps it to a ConvertGooglePlacePickerResult
 * use case.
 */
package org.welvitra.diary.appcore.presentation.feature.placePicker

import org.welvitra.diary.appcore.entity.Place

class GotPlaceFromGooglePlacePickerEvent(val place: Place): PlacePickerEvent()
