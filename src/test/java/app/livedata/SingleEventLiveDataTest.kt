package app.livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SingleEventLiveDataTest {
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun eachValueReachesOneObserverOnceAndIsNotReplayed() {
        val owner = Owner()
        owner.registry.currentState = Lifecycle.State.RESUMED
        val events = SingleEventLiveData<Any?>()
        val first = mutableListOf<Any?>()
        val second = mutableListOf<Any?>()
        val late = mutableListOf<Any?>()

        events.observe(owner) { first.add(it) }
        events.observe(owner) { second.add(it) }
        events.value = "open details"
        events.value = "show error"
        events.observe(owner) { late.add(it) }

        assertEquals(listOf<Any?>("open details", "show error"), first)
        assertEquals(emptyList<Any?>(), second)
        assertEquals(emptyList<Any?>(), late)
    }
}
