/*
 * Label-editing event carrying the keyword to load label suggestions for.
 */
package org.welvitra.diary.appcore.presentation.feature.editLabels

data class LoadSuggestionEvent(val keyword: String): EditLabelsEvent()
