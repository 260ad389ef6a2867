/*
 * Render data for the progress cards list, with emptiness precomputed and the template and
 * progress entries already converted to render form.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDProgressCardsState(
        val isEmpty: Boolean,
        val renderContent: Boolean,
        val finished: Boolean,
        val startAddNewItemWithTemplates: List<RDEntity>?,
        val addNewItemRequestProgress: RDEntity?,
        val progressIndicatorShown: Boolean,
        val progressIndicatorVisibilityChanged: Boolean,
        val error: RDThrowable?
)
