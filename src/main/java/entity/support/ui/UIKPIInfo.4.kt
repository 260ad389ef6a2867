package entity.support.ui

import entity.HasId

// KPI info whose progress is counted in elapsed days; the Simple variant carries
// an id, an optional target and a JSON string.
sealed class UIKPIInfo(override val id: String, open val jsonString: String) : HasId {

    /**
     * Passes id and jsonString up to UIKPIInfo, so HasId code reads the same values these
     * properties override.
     */
    sealed class ElapsingDays(open override val id: String, open val target: Int?, override val jsonString: String) : UIKPIInfo(id, jsonString) {
        data class Simple(override val id: String, override val target: Int?, override val jsonString: String) : ElapsingDays(id, target, jsonString)

    }

}
