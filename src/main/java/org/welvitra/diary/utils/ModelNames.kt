/*
 * Holds shared string constants for model type names, so every caller uses one spelling for each
 * name.
 */
package org.welvitra.diary.utils

object ModelNames {
    const val PHOTO = "Photo"

    const val ACTIVITY = "Activity"
    const val TAG = "Tag"
    const val CATEGORY = "Category"
    const val PLACE = "Place"
    const val PERSON = "Person"
    const val ENTRY = "Entry"
    const val FAVORITES = "Favorites"
    const val PROGRESS = "Progress"
    const val LOCATION = "Location"
}
