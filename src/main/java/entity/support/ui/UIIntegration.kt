/*
 * Display wrapper for an integration that holds only the entity and no displaying title.
 */
package entity.support.ui

import entity.Integration

data class UIIntegration(
        override val entity: Integration
) : UIEntity<Integration>(entity, null)
