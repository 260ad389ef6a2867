/*
 * Lists distinct request codes for activities, one per request kind.
 */
package app.ixbetro.os

enum class ActivityRequestCode {
    TAKE_PHOTO,
    TAKE_VIDEO,
    PICK_PHOTOS,
    GET_GOOGLE_ACCOUNT,
    PICK_FILE,
    SEND_EMAIL,
    CREATE_FILE,
    RESOLVE_USER_RECOVERABLE_AUTH
}
