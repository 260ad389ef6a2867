/*
 * Loads a reminder by id, sets its done flag through the factory's update extension, saves the
 * result and emits the updated reminder, logging each step. If the repository returns null, the
 * Maybe completes empty and nothing is updated or saved.
 */
package operation.reminder

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.single.doOnBeforeSuccess

import entity.Reminder

import org.welvitra.diary.appcore.component.factory.update
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation

class UpdateReminderDoneState(val reminderId: String, val isDone: Boolean, val repositories: Repositories) : Operation {
    fun run(): Maybe<Reminder> {
        // notNull turns a null lookup into an empty Maybe, so flatMapSingle runs only when the
        // reminder exists.
        return singleFromCoroutine { repositories.reminders.getItem(reminderId) }.notNull().flatMapSingle { reminder ->
            loge {
                "UpdateReminderDoneState run: got reminder: $reminder"
            }
            val newReminder = reminder.update(repositories) {
                it.done = isDone
            }
            loge {
                "UpdateReminderDoneState run: update ok in factory"
            }
            // asSingle emits newReminder only after the save completes; if the save fails, the
            // whole result fails and the final log line never runs.
            completableFromCoroutine { repositories.reminders.save(newReminder) }.asSingle(newReminder).doOnBeforeSuccess {
                loge {
                    "UpdateReminderDoneState run: update ok"
                }
            }
        }
    }
}
