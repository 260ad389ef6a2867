package org.welvitra.diary.core.remoteAction

import com.soywiz.klock.DateTime

/**
 * Only timer Start, Pause, Stop and Break take the new time; other actions return unchanged.
 */
fun RemoteAction.NoneUI.withTimerTriggerTime(time: DateTime): RemoteAction.NoneUI = when (this) {
    is RemoteAction.NoneUI.Timer.Start -> copy(_time = time)
    is RemoteAction.NoneUI.Timer.Pause -> copy(_time = time)
    is RemoteAction.NoneUI.Timer.Stop -> copy(_time = time)
    is RemoteAction.NoneUI.Timer.Break -> copy(_time = time)
    else -> this
}
