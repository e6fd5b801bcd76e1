/*
 * Merges two, three or six LiveData sources into one MediatorLiveData by rerunning a
 * caller-supplied function over the latest value of every source whenever any one of them emits.
 * Each overload registers all its sources with the same callback body and publishes only non-null
 * results. The mediator subscribes to its sources only while it has an active observer.
 */
package org.privetix.wallet.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

// Combine multiple live data to one live data generator

fun <T1, T2, S> combineLiveDatas(source1: LiveData<T1>, source2: LiveData<T2>, func: (T1?, T2?) -> S?): LiveData<S> {
    val result = MediatorLiveData<S>()
    result.addSource(source1){
        // The function reads every source, not just the one that fired, so a source that has not
        // emitted yet arrives as null, e.g. (value1, null).
        val altered  = func(source1.value, source2.value)
        // A null result is skipped, so the last combined value stays; the function can return null
        // until all inputs are present.
        if (altered != null) result.value = altered
    }
    // Passing the same LiveData as both sources makes addSource throw, because each lambda is a
    // different observer.
    result.addSource(source2){
        val altered  = func(source1.value, source2.value)
        if (altered != null) result.value = altered
    }
    return result
}


fun <T1, T2, T3, S> combineLiveDatas(source1: LiveData<T1>, source2: LiveData<T2>, source3: LiveData<T3>, func: (T1?, T2?, T3?) -> S?): LiveData<S> {
    val result = MediatorLiveData<S>()
    result.addSource(source1){
        val altered  = func(source1.value, source2.value, source3.value )
        if (altered != null) result.value = altered
    }
    result.addSource(source2){
        val altered  = func(source1.value, source2.value, source3.value )
        if (altered != null) result.value = altered
    }
    result.addSource(source3){
        val altered  = func(source1.value, source2.value, source3.value )
        if (altered != null) result.value = altered
    }
    return result
}

/**
 * Each emission calls the function once with all six current values, so six initial emissions can
 * mean six calls.
 */
fun <T1, T2, T3, T4, T5, T6, S> combineLiveDatas(
    source1: LiveData<T1>,
    source2: LiveData<T2>,
    source3: LiveData<T3>,
    source4: LiveData<T4>,
    source5: LiveData<T5>,
    source6: LiveData<T6>,
    func: (T1?, T2?, T3?, T4?, T5?, T6?) -> S?): LiveData<S> {
    val result = MediatorLiveData<S>()
    result.addSource(source1){
        val altered  = func(source1.value, source2.value, source3.value, source4.value, source5.value, source6.value)
        if (altered != null) result.value = altered
    }
    result.addSource(source2){
        val altered  = func(source1.value, source2.value, source3.value, source4.value, source5.value, source6.value)
        if (altered != null) result.value = altered
    }
    result.addSource(source3){
        val altered  = func(source1.value, source2.value, source3.value, source4.value, source5.value, source6.value)
        if (altered != null) result.value = altered
    }
    result.addSource(source4){
        val altered  = func(source1.value, source2.value, source3.value, source4.value, source5.value, source6.value)
        if (altered != null) result.value = altered
    }
    result.addSource(source5){
        val altered  = func(source1.value, source2.value, source3.value, source4.value, source5.value, source6.value)
        if (altered != null) result.value = altered
    }
    result.addSource(source6){
        val altered  = func(source1.value, source2.value, source3.value, source4.value, source5.value, source6.value)
        if (altered != null) result.value = altered
    }
    return result
}
