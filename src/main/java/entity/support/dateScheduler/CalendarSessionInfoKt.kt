/*
 * Lists the media strings of a calendar session info: drafts combine note and comment media, while
 * repeats list only note media.
 */
@file:JvmName("CalendarSessionInfoKt")

package entity.support.dateScheduler

import entity.support.allMedias

val CalendarSessionInfo.medias: List<String>
    get() =  when(this) {
        is CalendarSessionInfo.Draft -> note.allMedias + comment.allMedias
        is CalendarSessionInfo.Repeat -> note.allMedias
    }
