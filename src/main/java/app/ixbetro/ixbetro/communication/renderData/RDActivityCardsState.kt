/*
 * Holds a render-data snapshot of the activity cards screen: pending add-item requests plus shared
 * content, finish, progress and error flags.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDActivityCardsState(
    val doneGuideFirstUser: Boolean,
    val startAddNewItemWithTemplates: List<RDEntity>?,
    val addNewItemRequestActivity: RDEntity?,

    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
