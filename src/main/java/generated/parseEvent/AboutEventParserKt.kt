/*
 * Gives AboutEvent stringify and getName extensions that throw IllegalArgumentException on every
 * call, so no About event has a name-plus-JSON form.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.screen.about.AboutEvent

public fun AboutEvent.stringify(): String {
    throw IllegalArgumentException(
                             "event is not serializable: ${this}"
                         )

}
public fun AboutEvent.getName():String {
    throw IllegalArgumentException(
                              "event is not serializable: ${this}"
                          )

}
