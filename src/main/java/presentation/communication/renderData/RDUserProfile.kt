/*
 * Display data for one user profile choice: an index, a label, a description and an emoji.
 */
package presentation.communication.renderData

data class RDUserProfile(
    val intValue: Int,
    val displayName: String,
    val description: String,
    val emoji: String
): RDState()
