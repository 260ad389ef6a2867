/*
 * Asks the backend for subscription records and stores whether at least one is valid as the
 * premium flag. The flag is written only after the backend call succeeds, and an error ends the
 * Completable with preferences untouched.
 */
package operation.subscription

import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.single.flatMapCompletable

import component.backend.Backend
import component.subscription.SubscriptionInfo

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.operation.subscription.SetPremiumStatus

class CheckSubscriptionInfoAndUpdatePremiumStatus(
        val backend: Backend,
        val preferences: Preferences
) : Operation {
    fun run(): Completable {
        return singleFromCoroutine { backend.getSubscriptionInfo() }
                .flatMapCompletable { subscriptionInfos ->
                    val premium = subscriptionInfos.any { subscriptionInfo: SubscriptionInfo ->
                        subscriptionInfo.isValid()
                    }
                    // An empty subscription list makes any() false, so the premium flag is written
                    // as off.
                    completableFromFunction { SetPremiumStatus(premium, preferences).run() }
                }
    }
}
