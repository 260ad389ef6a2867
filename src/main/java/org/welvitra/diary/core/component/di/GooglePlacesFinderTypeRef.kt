@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.GooglePlacesFinder
import org.kodein.type.TypeReference

/**
 * Captures the [GooglePlacesFinder] type for Kodein.
 */
class GooglePlacesFinderTypeRef: TypeReference<GooglePlacesFinder>()
