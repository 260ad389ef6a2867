package component.sync

import component.backend.ServerEntity

/**
 * A batch of server entities.
 *
 * [nextPage] points to the following page, `null` when there is none.
 */
class ServerQueryResult(
  val entities: List<ServerEntity>,
  val nextPage: String?
)
