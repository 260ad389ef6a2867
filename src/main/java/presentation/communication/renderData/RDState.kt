package presentation.communication.renderData

/**
 * Every flag defaults to false and the notification to null, so a no-argument instance requests
 * nothing.
 */
open class RDState(
        /*
        Data things
         */
        var renderContent: Boolean = false,
        var finished: Boolean = false,
        /*
        Progress indicator
         */
        var progressIndicatorShown: Boolean = false,
        var progressIndicatorVisibilityChanged: Boolean = false,
        /*
        in app notification
         */
        var showInAppNotification: RDInAppNotification? = null
) {
    // The error to report, set by the older screens' converters; null when there is none.
    var error: RDThrowable? = null
}
