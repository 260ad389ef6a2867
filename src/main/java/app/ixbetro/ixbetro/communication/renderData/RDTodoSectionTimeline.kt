/*
 * Sealed set of timeline row kinds for rendering; each case passes its own simple name as
 * className, so the kind can be read as a plain string.
 */
package app.ixbetro.ixbetro.communication.renderData

sealed class RDTodoSectionTimeline (val className: String) {
    
    data class OnDueTodoSection(
        val uiTodoSection: RDUITodoSection
    ): RDTodoSectionTimeline("OnDueTodoSection")
    
    data class Month(
        val ondue: Boolean,
        val month: RDDateTimeMonth
    ): RDTodoSectionTimeline("Month")
    
    data class FinishedTodoSection(
        val uiTodoSection: RDUITodoSection
    ): RDTodoSectionTimeline("FinishedTodoSection")
    
    data class Comment(
        val comment: RDEntity,
        val todoSection: RDEntity
    ): RDTodoSectionTimeline("Comment")
    
    /**
     * Stateless singleton shared by every divider row.
     */
    object Divider: RDTodoSectionTimeline("Divider")
}
