/*
 * A singleton app event with no data; unlike the creation and destruction events, it has no
 * @Serializable annotation.
 */
package org.welvitra.diary.core.presentation.screen.app

object ViewReadyEvent : AppEvent()
