package org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge

import org.junit.Assert.assertSame
import org.junit.Test
import org.welvitra.diary.core.presentation.communication.UIEvent
import presentation.communication.ViewControllerId

/** The challenge view's event names that the helper turns into the events its composer handles. */
class RemoveAdsChallengeStringsHelperTest {

    @Test
    fun theProgressViewShowingBecomesTheEventThatPlaysTheProgressAnimation() {
        val uiEvent = UIEvent(ViewControllerId("RemoveAdsChallenge", null), "ProgressViewVisibleEvent", emptyMap())
        assertSame(ProgressViewVisibleEvent, RemoveAdsChallengeStringsHelper.toEvent(uiEvent))
    }
}
