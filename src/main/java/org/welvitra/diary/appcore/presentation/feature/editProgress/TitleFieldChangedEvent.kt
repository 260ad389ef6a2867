/*
 * Event for title text changes, holding any CharSequence, not only Strings.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

data class TitleFieldChangedEvent(val title: CharSequence): EditProgressEvent()
