/*
 * A payload-free search event, a singleton, so every refresh request is one instance.
 */
package org.welvitra.diary.core.presentation.screen.search

object RefreshResultEvent: SearchEvent()
