/*
 * Event carrying new title text as a plain String.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

data class SetTitleEvent(val title: String): EditProgressEvent()
