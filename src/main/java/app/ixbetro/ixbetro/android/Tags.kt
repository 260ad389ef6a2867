/*
 * Constant tag strings, each equal to its constant's name in lower camel case, so that UID is
 * "uid".
 */
package app.ixbetro.ixbetro.android

object Tags {
    const val HANDLE_ERROR = "handleError"
    const val NOTIFY_ERROR = "notifyError"
    const val CHILD_SCREEN_ID = "childScreenId"
    const val GET_LOCAL_DATABASE = "getLocalDatabase"
    const val APP_VERSION_NAME = "appVersionName"
    const val IS_PREMIUM = "isPremium"
    const val FIREBASE_AUTH_HELPER = "firebaseAuthHelper"
    const val DESERIALIZE_FILE_PROVIDER = "deserializeFileProvider"
    const val IS_ANONYMOUS = "isAnonymous"
    const val UID = "uid"
}
