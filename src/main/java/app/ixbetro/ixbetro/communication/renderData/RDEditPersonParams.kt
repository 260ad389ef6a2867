/*
 * Holds a title, a description and a nullable avatar photo id as render data.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDEditPersonParams(
    val title: String,
    val description: String,
    val avatarPhotoId: String?
)
