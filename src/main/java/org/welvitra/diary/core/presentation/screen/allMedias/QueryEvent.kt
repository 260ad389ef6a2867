/*
 * Media screen event with no data; one shared instance serves every send.
 */
package org.welvitra.diary.core.presentation.screen.allMedias

object QueryEvent : AllMediasEvent()
