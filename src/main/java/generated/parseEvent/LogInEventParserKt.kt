/*
 * Encodes each of the six log-in events as JSON and returns the name that LogInEventParser.toEvent
 * expects for it. A name from getName selects the serializer that reads JSON of the form stringify
 * writes. Both functions dispatch on the runtime class and throw IllegalArgumentException for any
 * other LogInEvent.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.logIn.CloudProviderStartOAuthEvent
import org.welvitra.diary.core.presentation.screen.logIn.GoogleLogInWithServerAuthCodeEvent
import org.welvitra.diary.core.presentation.screen.logIn.LogInAnonymouslyRequestEvent
import org.welvitra.diary.core.presentation.screen.logIn.LogInEvent
import org.welvitra.diary.core.presentation.screen.logIn.LogInRequestEvent
import org.welvitra.diary.core.presentation.screen.logIn.LogInWithAppleRequestEvent
import org.welvitra.diary.core.presentation.screen.logIn.LogInWithWebDAVRequestEvent

/**
 * Each branch hands this, smart-cast to the matched class, to that class's own serializer. The
 * output holds what that serializer writes, and toEvent can only choose the serializer for it once
 * it has the name.
 */
fun LogInEvent.stringify(): String {
    return when (this) {
        is LogInRequestEvent -> JSON.stringify(LogInRequestEvent.serializer(), this)
        is LogInWithAppleRequestEvent -> JSON.stringify(LogInWithAppleRequestEvent.serializer(), this)
        is LogInAnonymouslyRequestEvent -> JSON.stringify(LogInAnonymouslyRequestEvent.serializer(), this)
        is GoogleLogInWithServerAuthCodeEvent -> JSON.stringify(GoogleLogInWithServerAuthCodeEvent.serializer(), this)
        is LogInWithWebDAVRequestEvent -> JSON.stringify(LogInWithWebDAVRequestEvent.serializer(), this)
        is CloudProviderStartOAuthEvent -> JSON.stringify(CloudProviderStartOAuthEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this") } }

/**
 * The strings are literals, so renaming a class without changing its literal here and in
 * LogInEventParser breaks the match between the two.
 */
fun LogInEvent.getName(): String {
    return when (this) {
        is LogInRequestEvent -> "LogInRequestEvent"
        is LogInWithAppleRequestEvent -> "LogInWithAppleRequestEvent"
        is LogInAnonymouslyRequestEvent -> "LogInAnonymouslyRequestEvent"
        is GoogleLogInWithServerAuthCodeEvent -> "GoogleLogInWithServerAuthCodeEvent"
        is LogInWithWebDAVRequestEvent -> "LogInWithWebDAVRequestEvent"
        is CloudProviderStartOAuthEvent -> "CloudProviderStartOAuthEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this") } }
