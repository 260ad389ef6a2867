/*
 * Contract for anything reachable on the server through a Path.
 */
package component.backend

import org.welvitra.diary.core.utils.Path

interface ServerEndpoint {
    val path: Path
}
