package presentation.communication.renderData

import entity.support.snapshot.SimpleEntitySnapshot

/**
 * The star projection accepts snapshots of any entity type; a null swatch stays null.
 */
fun SimpleEntitySnapshot<*>.toRD(): RDSimpleEntitySnapshot {
    return RDSimpleEntitySnapshot(
        item = item.toRD(),
        title = title,
        swatch = swatch?.toRD(),
        subTypeInt = subTypeInt
    )
}
