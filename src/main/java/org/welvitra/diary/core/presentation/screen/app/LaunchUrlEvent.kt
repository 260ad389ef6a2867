/*
 * Plain AppEvent that carries a URL string and has no Serializable annotation.
 */
package org.welvitra.diary.core.presentation.screen.app

data class LaunchUrlEvent(val url: String) : AppEvent()
