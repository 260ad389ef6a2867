/*
 * Wraps each loaded challenge in Some, so NewChallenge can give an empty read a None default and
 * test presence with a null check.
 */
package org.welvitra.diary.business.usecase

import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

import io.reactivex.functions.Function

import org.welvitra.diary.business.removeAdsChallenge.RemoveAdsChallenge

internal object NewChallengeMapper: Function<RemoveAdsChallenge, Optional<RemoveAdsChallenge>> {
    override fun apply(it: RemoveAdsChallenge): Optional<RemoveAdsChallenge> {
       return Some(it)
    }
}
