package entity.support.ui

import entity.HasId
import entity.Note
import entity.support.UIItem
import entity.support.objective.CollectionPropertyPredicate
import entity.support.objective.KPIAutoFill
import org.welvitra.diary.core.component.DateTimeDate
import ui.ArchiveFilter

/**
 * Sealed, so an exhaustive when must handle Added, Completed, WithPropertyValue and DayCheck; a
 * new variant forces every such match to change.
 */
sealed class UIKPIInfo : HasId {
    abstract override val id: String
    /**
     * Every leaf takes jsonString as a constructor argument beside its typed fields; it is never
     * derived from them here.
     */
    abstract val jsonString: String
    sealed class Count: UIKPIInfo() {
        /**
         * Any count may have a null target, so readers must handle it.
         */
        abstract val target: Int?
        sealed class Collection: Count() {
            abstract val collection: UIItem<Note.Collection>
            abstract val archiveFilter: ArchiveFilter
            data class Added(override val id: String, override val target: Int?, override val collection: UIItem<Note.Collection>, override val archiveFilter: ArchiveFilter, override val jsonString: String): Collection()
            data class Completed(override val id: String, override val target: Int?, override val collection: UIItem<Note.Collection>, override val archiveFilter: ArchiveFilter, override val jsonString: String): Collection()
            data class WithPropertyValue(override val id: String, override val target: Int?, override val collection: UIItem<Note.Collection>, override val archiveFilter: ArchiveFilter, val property: String, val predicate: CollectionPropertyPredicate, override val jsonString: String): Collection()

        }
        /**
         * DayCheck has no collection or archive filter; autoFill may be null.
         */
        data class DayCheck(override val id: String, override val target: Int?, override val jsonString: String, val currentValue: List<DateTimeDate>, val autoFill: KPIAutoFill?, val title: String): Count()
    }

}
