/*
 * Sealed hierarchy of singleton app widget kinds, with the two organizer widgets grouped under a
 * nested sealed subtype.
 */
package presentation.communication.renderData

sealed class RDAppWidgetType {

    object Note : RDAppWidgetType()
    object Notes : RDAppWidgetType()
    object Tasks : RDAppWidgetType()
    object MyDay : RDAppWidgetType()
    object Habits : RDAppWidgetType()
    object Goals : RDAppWidgetType()
    object Dashboard : RDAppWidgetType()
    object Today : RDAppWidgetType()
    object ThisWeek : RDAppWidgetType()

    /**
     * Code can match Organizer to handle both organizer widgets together, or match Objective and
     * Universal one by one.
     */
    sealed class Organizer: RDAppWidgetType() {
        object Objective: Organizer()
        object Universal: Organizer()


    }
}
