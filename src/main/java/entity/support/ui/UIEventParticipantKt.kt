/*
 * Converts a scheduler EventParticipant into its UI form asynchronously: the person identity is
 * resolved first, then wrapped in the matching Host or Attendee case.
 */
package entity.support.ui

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import entity.support.dateScheduler.EventParticipant
import org.welvitra.diary.core.data.Repositories

fun EventParticipant.toUI(repositories: Repositories): Single<UIEventParticipant> {
    return person.toUI(repositories).map {
        // Inside map, this is still the receiver participant, so its own case picks the wrapper.
        when (this) {
            is EventParticipant.Host -> UIEventParticipant.Host(it)
            is EventParticipant.Attendee -> UIEventParticipant.Attendee(it)
        }
    }
}
