/*
 * Turns a feedback event and a bug-report event into FeedbackUseCase.SendFeedback through
 * MainEventComposer.toUseCase. It checks the text, the error message and the dependencies each use
 * case carries, then feeds Success to MainResultComposer. FeedbackUtils reaches the composer
 * through Kodein, and the other dependencies come through the constructor. All of them are proxies
 * that throw on any call, so building a use case must not call them.
 */
package org.welvitra.diary.core.presentation.screen.main

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.kodein.di.DI
import org.kodein.di.bindInstance
import org.kodein.di.direct
import org.welvitra.diary.appcore.business.useCase.FeedbackUseCase
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.FeedbackUtils
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.PermissionHelper
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.UserDAO
import java.lang.reflect.Proxy

/**
 * The main screen's composer turns its feedback and bug-report events into the use case that sends them.
 */
class MainEventComposerTest {

    private fun <T> stub(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> throw UnsupportedOperationException(method.name) })

    /**
     * Kept as fields so that assertSame can prove the use cases hold these exact instances and not
     * copies or other bindings.
     */
    private val feedbackUtils = stub(FeedbackUtils::class.java)
    private val preferences = stub(Preferences::class.java)
    private val viewState = MainViewState(initialTab = 0, isAnonymous = false)
    private val composer = MainEventComposer(
        viewState, preferences, stub(Repositories::class.java), stub(UserDAO::class.java), stub(Environment::class.java),
        stub(NotificationScheduler::class.java), stub(PermissionHelper::class.java),
        DI { bindInstance { feedbackUtils } }.direct
    )

    @Test
    fun feedbackAndBugReportsAreSentAndTheirSuccessIsShown() {
        // single() fails if the event yields no use case or more than one.
        val feedback = composer.toUseCase(SendFeedbackEvent("Love the app")).single() as FeedbackUseCase.SendFeedback
        // Plain feedback carries its text with a null error message, while a bug report carries
        // both its description and its error.
        assertEquals(listOf("Love the app", null), listOf(feedback.feedbackText, feedback.errorMessage))
        assertSame(feedbackUtils, feedback.feedbackUtils)
        val report = composer.toUseCase(ReportBugEvent("Sync stopped", "Error when sync")).single() as FeedbackUseCase.SendFeedback
        assertEquals(listOf("Sync stopped", "Error when sync"), listOf(report.feedbackText, report.errorMessage))
        assertSame(preferences, report.preference)
        // The returned state shows sendFeedbackDone once the use case reports Success.
        assertTrue(MainResultComposer(viewState).updateState(FeedbackUseCase.SendFeedback.Success, viewState).sendFeedbackDone)
    }
}
