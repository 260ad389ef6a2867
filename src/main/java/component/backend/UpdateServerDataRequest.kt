/*
 * Bundles entity updates for the server, optionally with the user's info.
 */
package component.backend

import entity.UserInfo

data class UpdateServerDataRequest(val updated:List<EntityUpdateRequest>, val userInfo: UserInfo? = null)
