/*
 * Turns each Optional challenge emitted by the DAO into an Observe.OnChanged result, unwrapping to
 * null when none is stored, giving one result per emission.
 */
package org.welvitra.diary.business.usecase

import com.gojuno.koptional.Optional

import io.reactivex.functions.Function

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.removeAdsChallenge.RemoveAdsChallenge
import org.welvitra.diary.business.usecase.RemoveAdsChallengeUseCase.Observe.OnChanged

internal object ObserveChangedMapper: Function<Optional<RemoveAdsChallenge>, Result> {
    override fun apply(it: Optional<RemoveAdsChallenge>): Result {
        return OnChanged(it.toNullable())
    }
}
