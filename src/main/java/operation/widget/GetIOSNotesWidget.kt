/*
 * Builds the data for the notes widget. It queries at most six unarchived, viewable main notes,
 * filtered by itemsOf to the given organizer item. Only after that query finishes does it look up
 * the organizer itself through flatMap. Each note becomes a widget item that holds the note's item
 * reference, swatch and title.
 */
package operation.widget

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import component.widget.IOSNotesWidget
import component.widget.IOSNotesWidgetItem
import entity.Organizer
import entity.support.Item
import entity.toItem
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.operation.Operation

class GetIOSNotesWidget(
        val item: Item<Organizer>?,
        val repositories: Repositories
) : Operation {

    fun run(): Single<IOSNotesWidget> {
        // The nullable item goes into both the query's itemsOf filter and getItem. The container
        // field is set from that item, not from the organizer value that getItem resolves.
        return singleFromCoroutine { repositories.notes.queryDeprecated(QueryBuilder.unArchivedViewableFromMainNotes().copy(
                itemsOf = item,
                limit = 6L
        )) }.flatMap { notes ->
            singleFromCoroutine { repositories.getItem(item) }.notNull().asSingleOfNullable().map {  organizer ->
                IOSNotesWidget(
                        notes = notes.map { IOSNotesWidgetItem(it.toItem(), it.swatch, it.title) },
                        container = item
                )
            }
        }

    }
}
