package org.welvitra.diary.appcore.presentation.screen.todo.edit

import org.welvitra.diary.appcore.architecture.Result

/**
 * A Result with no payload, declared as an object, so every use shares one instance.
 */
object ToNotifySetStartTimeFirst: Result()
