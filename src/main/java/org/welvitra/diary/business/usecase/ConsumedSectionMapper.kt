package org.welvitra.diary.business.usecase

import io.reactivex.Single
import io.reactivex.functions.Function
import io.realm.Realm
import org.welvitra.diary.entity.SectionState
import org.welvitra.diary.entity.TodoSectionEntity
import org.welvitra.diary.models.TodoSection
import org.joda.time.DateTime

internal class ConsumedSectionMapper(private val section: TodoSection,
                                        private val addConsumedSection: TodoUseCase.AddConsumedSection,
                                        private val realm: Realm
): Function<TodoSectionEntity, Single<String>> {
    override fun apply(o: TodoSectionEntity): Single<String> = consumeSection(o)

    /**
     * The use case's own repositories are passed back into it, and the consumed day's end is
     * wrapped in a DateTime; toSingle with SectionIdCallable emits the entity's id only once the
     * consume call completes, and a failure there fails the Single instead.
     */
    fun consumeSection(sectionEntity: TodoSectionEntity): Single<String> =
            addConsumedSection.consumeSection(SectionState.fromIntValue(section.state), sectionEntity, addConsumedSection.todoSectionRepository, addConsumedSection.entryRepository, realm, DateTime(addConsumedSection.dateConsumed.endDay)).toSingle(SectionIdCallable(sectionEntity))
}
