/*
 * Supplies top-level no-op functions, one for each lifecycle callback from create through destroy.
 * Each takes a nullable observer and an owner and does nothing with either, so calling any of them
 * has no effect.
 */
package androidx.lifecycle

/**
 * Default methods for [DefaultLifecycleObserver].
 */
@Suppress("UNUSED_PARAMETER")
fun onCreate(@Suppress("UNUSED_PARAMETER") observer: DefaultLifecycleObserver?, owner: LifecycleOwner) { }

/**
 * Like its neighbours, this has an empty body, so a null observer is accepted and the owner is
 * ignored.
 */
fun onStart(@Suppress("UNUSED_PARAMETER") observer: DefaultLifecycleObserver?, owner: LifecycleOwner) { }

fun onResume(@Suppress("UNUSED_PARAMETER") observer: DefaultLifecycleObserver?, owner: LifecycleOwner) { }

fun onPause(@Suppress("UNUSED_PARAMETER") observer: DefaultLifecycleObserver?, owner: LifecycleOwner) { }

fun onStop(@Suppress("UNUSED_PARAMETER") observer: DefaultLifecycleObserver?, owner: LifecycleOwner) { }

fun onDestroy(@Suppress("UNUSED_PARAMETER") observer: DefaultLifecycleObserver?, owner: LifecycleOwner) { }
