package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIKPIInfo{ 
  @Serializable
  sealed class ElapsingDays:RDUIKPIInfo(){
    @Serializable
    sealed class Tracker:ElapsingDays(){
      
      @Serializable
      data class Selection(
        override val id:String,
        override val tracker:RDUIItem,
        override val field:RDUITrackingFieldInfo?,
        val isAscending:Boolean,
        val startingValue:String,
        override val target: Int?,
        override val jsonString:String
      ) : Tracker()
    }
  }
  @Serializable
  sealed class TrackingValue:RDUIKPIInfo(){

    abstract val isAscending:Boolean
  }
    
}
