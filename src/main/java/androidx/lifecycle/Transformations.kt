/*
 * Builds derived LiveData on top of a source LiveData with MediatorLiveData. Each function creates
 * a mediator, seeds it at once when the source already holds a value, then registers the source so
 * that later emissions flow through a callback. distinctUntilChanged drops repeated values, map
 * transforms each value, and switchMap forwards whichever inner LiveData the transform currently
 * returns, detaching the previous one. The hidden overloads take arch core Function objects
 * instead of lambdas and skip the initial seeding.
 */
package androidx.lifecycle

import androidx.annotation.CheckResult
import androidx.annotation.MainThread
import androidx.arch.core.util.Function

/**
 * 返回一个`LiveData`，只有当此`LiveData`的值发生变化时才发出新值。
 *
 * @return 一种过滤了相同连续内容的`LiveData`。
 */
@CheckResult
@MainThread
@JvmName("distinctUntilChanged")
fun <X> LiveData<X>.distinctUntilChanged(): LiveData<X> {
    val outputLiveData = MediatorLiveData<X>()
    // Lets the first emission through even when it is null, but only if the source had no value
    // when this mediator was built.
    var firstTime = true

    // Copies an existing value now so readers see it before any observer attaches; clearing
    // firstTime lets a later redelivery of an equal value be filtered.
    if (this.isInitialized) {
        firstTime = false
        outputLiveData.value = this.value
    }

    outputLiveData.addSource(this) { currentValue ->
        val previousValue = outputLiveData.value

        // Example: previous "a" and current "a" is skipped; previous "a" and current null passes
        // through the third clause; previous null and current null passes only while firstTime is
        // still set.
        if (firstTime
            || (previousValue == null && currentValue != null)
            || (previousValue != null && previousValue != currentValue)) {
            firstTime = false
            outputLiveData.value = currentValue
        }
    }

    return outputLiveData
}

/**
 * 将`transform`应用于此`LiveData`的内容。 返回的LiveData将报告结果
 * `transform`的。
 *
 *
 * `transform`将在主线程上执行。
 *
 * @param this  `LiveData`进行转换
 * @param transform 用于转换此`LiveData`的内容的函数。 该函数可以返回
 * null。
 *
 * @return 此`LiveData`的转换。
 */
@CheckResult
@MainThread
@JvmName("map")
fun <X, Y> LiveData<X>.map(transform: (X) -> Y): LiveData<Y> {
    val result = MediatorLiveData<Y>()
    if (this.isInitialized) {
        // isInitialized means some value was set, possibly null, so the cast assumes X accepts
        // that value.
        @Suppress("UNCHECKED_CAST")
        result.value = transform(this.value as X)
    }
    // Runs transform again for every emission delivered while result is active.
    result.addSource(this) { x ->
        result.value = transform(x)
    }
    return result
}

/**
 * 将`transform`应用于此`LiveData`的内容，并应用结果。
 * LiveData展平了。
 *
 *
 * `transform`调用时将在主线程上运行。
 *
 * @param this 要应用`transform`的`LiveData`
 * @param transform 一种功能，用于根据输入更改输出数据源
 * 值。
 *
 * @return 一个带有映射结果的 LiveData
 */
@CheckResult
@MainThread
@JvmName("switchMap")
fun <X, Y> LiveData<X>.switchMap(transform: (X) -> LiveData<Y>?): LiveData<Y> {
    val result = MediatorLiveData<Y>()
    // Source currently forwarded into result
    var liveData: LiveData<Y>? = null
    // Seeds only the inner source's current value and leaves liveData unassigned, so the inner
    // source is attached later by the callback below.
    if (this.isInitialized) {
        @Suppress("UNCHECKED_CAST")
        transform(this.value as X)?.apply {
            if (isInitialized) {
                result.value = value
            }
        }
    }
    result.addSource(this) { x ->
        val newLiveData = transform(x)
        val source = liveData
        // Returning the same instance keeps the existing subscription instead of removing and
        // re-adding it.
        if (source === newLiveData) {
            return@addSource
        }

        // Detaches the old inner source first so its later values no longer reach result.
        source?.let { result.removeSource(source) }
        liveData = newLiveData

        // A null transform result leaves result at its last value until a later emission returns a
        // non-null LiveData.
        newLiveData
                ?.let {
                    result.addSource(it, Observer { y -> result.value = y })
                }
    }

    return result
}

@JvmName("map")
@Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Use kotlin functions, instead of outdated arch core Functions"
)
/**
 * Kept only for binary callers; unlike the lambda version, result gets no value until the source
 * delivers one.
 */
@CheckResult
@MainThread
fun <X, Y> LiveData<X>.map(mapFunction: Function<X, Y>): LiveData<Y> {
    val result: MediatorLiveData<Y> = MediatorLiveData<Y>()
    result.addSource(this) { x -> result.setValue(mapFunction.apply(x)) }
    return result
}

@Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Use kotlin functions, instead of outdated arch core Functions"
)
@CheckResult
@MainThread
@JvmName("switchMap")
fun <X, Y> LiveData<X>.switchMap(switchMapFunction: Function<X, LiveData<Y?>>): LiveData<Y?> {
    val result: MediatorLiveData<Y?> = MediatorLiveData<Y?>()
    result.addSource(this, object : Observer<X> {
        // Held per subscription inside the observer rather than in a captured local variable.
        var liveData: LiveData<Y?>? = null

        override fun onChanged(value: X) {
            val newLiveData: LiveData<Y?>? = switchMapFunction.apply(value)
            if (liveData === newLiveData) {
                return
            }
            if (liveData != null) {
                // The !! relies on the field not changing between the check and this line, which
                // holds when all calls stay on the main thread.
                result.removeSource(liveData!!)
            }
            liveData = newLiveData
            liveData?.let {
                result.addSource(it, Observer() { y: Y? -> result.setValue(y) })
            }
        }
    })
    return result
}
