package data

import org.welvitra.diary.core.data.NewItemInfo

data class CreateNewItemLaunchConfigs(val newItemInfo: NewItemInfo?, val isPlannerTab: Boolean) {
    companion object {
        /**
         * Default configuration: no NewItemInfo, and the planner-tab flag false.
         */
        fun empty(): CreateNewItemLaunchConfigs {
            return CreateNewItemLaunchConfigs(null, false)
        }
    }
}
