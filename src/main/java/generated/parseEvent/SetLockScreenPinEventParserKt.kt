/*
 * Both extensions always throw for SetLockScreenPinEvent, so these events can be parsed from a
 * UIEvent but never named or serialized.
 */
@file:JvmName("SetLockScreenPinEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.presentation.screen.setLockScreenPin.SetLockScreenPinEvent

fun SetLockScreenPinEvent.stringify(): String = throw IllegalArgumentException("event is not serializable: $this")
fun SetLockScreenPinEvent.getName(): String = throw IllegalArgumentException("event is not serializable: $this")
