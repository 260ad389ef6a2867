/*
 * Feeds each number mapper an empty string and then a digit string, and checks that the empty text
 * becomes an event with 0, so every stream emits both events and completes.
 */
package org.welvitra.diary.feature.editHabit

import io.reactivex.Observable
import org.junit.Test

/** The habit editor's number fields, mapped from their text changes as the view's streams map them. */
class EditHabitNumberMappersTest {

    @Test
    fun clearingTheSuccessNumberKeepsTheStreamAlive() {
        // test() subscribes a TestObserver; if mapping "" threw, RxJava would end the stream with
        // that error, so the second value would never come and assertComplete would fail.
        Observable.just("", "5").map(SuccessNumberChangeMapper).test()
            .assertValues(EndPolicyNumberOfSuccessChangedEvent(0), EndPolicyNumberOfSuccessChangedEvent(5)).assertComplete()
    }

    @Test
    fun clearingThePeriodNumberKeepsTheStreamAlive() {
        // Same check for the period's number of days: "" gives 0, and "3" still gets through
        // afterwards.
        Observable.just("", "3").map(PeriodNumberChangeMapper).test()
            .assertValues(NumberOfDayPerPeriodNumberChangedEvent(0), NumberOfDayPerPeriodNumberChangedEvent(3)).assertComplete()
    }

    @Test
    fun clearingThePeriodIntervalKeepsTheStreamAlive() {
        Observable.just("", "2").map(PeriodIntervalMapper).test()
            .assertValues(NumberOfDayPerPeriodIntervalChangedEvent(0), NumberOfDayPerPeriodIntervalChangedEvent(2)).assertComplete()
    }

    @Test
    fun clearingTheAtLeastNumberKeepsTheStreamAlive() {
        // The event name is spelled AtLease in the code under test and is used as it stands.
        Observable.just("", "4").map(AtLeastNumberMapper).test()
            .assertValues(AtLeaseNumberChangedEvent(0), AtLeaseNumberChangedEvent(4)).assertComplete()
    }
}
