package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.business.useCase.DateInfo

/**
 * Arguments are positional, so their order must follow the RDDateInfo constructor.
 */
fun DateInfo.toRD(): RDDateInfo {
    return RDDateInfo(
            date.toRD(),
            todoSections.map { it.toRDUITodoSection() },
            hasEntries
    )

}
