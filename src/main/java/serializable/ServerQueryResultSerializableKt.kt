/*
 * Builds the serializable counterpart of a ServerQueryResult, converting each entity in order.
 */
package serializable

import component.sync.ServerQueryResult

fun ServerQueryResult.toSerializable(): ServerQueryResultSerializable {
    return ServerQueryResultSerializable(entities = entities.map { it.toSerializable() }, nextPage = nextPage)
}
