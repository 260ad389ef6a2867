/*
 * Turns a UIEvent into one of six log-in events. Each accepted name selects the serializer of the
 * class with that exact name, which decodes the JSON text under the "jsonString" parameter. Any
 * other name throws IllegalArgumentException. Branch order has no effect because the names are
 * distinct string literals.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.logIn.CloudProviderStartOAuthEvent
import org.welvitra.diary.core.presentation.screen.logIn.GoogleLogInWithServerAuthCodeEvent
import org.welvitra.diary.core.presentation.screen.logIn.LogInAnonymouslyRequestEvent
import org.welvitra.diary.core.presentation.screen.logIn.LogInEvent
import org.welvitra.diary.core.presentation.screen.logIn.LogInRequestEvent
import org.welvitra.diary.core.presentation.screen.logIn.LogInWithAppleRequestEvent
import org.welvitra.diary.core.presentation.screen.logIn.LogInWithWebDAVRequestEvent

object LogInEventParser {

    /**
     * For example, a UIEvent named "LogInRequestEvent" becomes a LogInRequestEvent whose fields
     * come only from the decoded JSON, and no other entry in params is read. Errors while reading
     * or decoding that text come from getStringFromMap or JSON.parse, not from the else branch.
     */
    fun toEvent(uiEvent: UIEvent): LogInEvent {
        return when (uiEvent.name) {
            "CloudProviderStartOAuthEvent" -> JSON.parse(CloudProviderStartOAuthEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "LogInWithAppleRequestEvent" -> JSON.parse(LogInWithAppleRequestEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "LogInWithWebDAVRequestEvent" -> JSON.parse(LogInWithWebDAVRequestEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "GoogleLogInWithServerAuthCodeEvent" -> JSON.parse(GoogleLogInWithServerAuthCodeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "LogInRequestEvent" -> JSON.parse(LogInRequestEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "LogInAnonymouslyRequestEvent" -> JSON.parse(LogInAnonymouslyRequestEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
