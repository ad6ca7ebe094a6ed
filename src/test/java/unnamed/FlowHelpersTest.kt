/*
 * Exercises small coroutine and Flow helpers by calling them directly: operators on flows, sharing
 * commands, waits on state, and suspend lambdas invoked by hand with a scope and a continuation.
 * Most tests run in runBlocking and check what a helper emits, returns or records in local lists.
 * The sharing-command test uses runTest, so its delays advance virtual time, which currentTime
 * then reports. Some helpers end by throwing FlowAbortException, and one test shows that an abort
 * raised elsewhere passes through as the same instance.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Robolectric host: on a plain JVM, kotlinx's Android probe (runTest reaches Dispatchers.Main) leaves
// android.os.Build unusable for the Robolectric tests that run after it in the same JVM.
@RunWith(RobolectricTestRunner::class)
class FlowHelpersTest {

    @Test
    fun distinctUntilChangedDropsRepeatsButReturnsStateFlowsAsTheyAre() = runBlocking {
        // Only consecutive repeats are dropped, so a value may come back later: 1,1,2,2,1 gives
        // 1,2,1.
        assertEquals(listOf(1, 2, 1), FlowUtils.distinctUntilChanged(flowOf(1, 1, 2, 2, 1)).toList())
        val state = MutableStateFlow<Any?>(0)
        // A StateFlow already drops equal values, so it is returned as the same object.
        assertSame(state, FlowUtils.distinctUntilChanged(state))
    }

    @Test
    fun firstMatchingReturnsAMatchingNullAndStopsCollecting() = runBlocking {
        val emitted = mutableListOf<String?>()
        val source = flow { for (v in listOf("a", null, "b")) { emitted += v; emit(v) } }
        // null is a valid match, and collection stops at it: b is never emitted.
        assertNull(FlowUtils.firstMatching(source) { it == null })
        assertEquals(listOf("a", null), emitted)
    }

    @Test
    fun firstMatchingFailsWithoutAMatchAndPassesForeignAbortsOn() {
        assertThrows(NoSuchElementException::class.java) {
            // Nothing in 1,2 exceeds 5, so the call ends with NoSuchElementException.
            runBlocking { FlowUtils.firstMatching(flowOf(1, 2)) { it > 5 } }
        }
        // An abort raised inside the source, not by firstMatching, is rethrown as the same
        // instance.
        val foreign = FlowAbortException(Any())
        val thrown = assertThrows(FlowAbortException::class.java) {
            runBlocking { FlowUtils.firstMatching(flow<Int> { throw foreign }) { true } }
        }
        assertSame(foreign, thrown)
    }

    @Test
    fun shareAsStateHoldsTheInitialValueUntilUpstreamEmits() = runBlocking {
        val upstream = MutableSharedFlow<Any?>()
        val scope = CoroutineScope(Job())
        // The state holds init until upstream emits, and it is read-only.
        val state = FlowUtils.shareAsState(upstream, scope, SharingStarted.Eagerly, "init")
        assertEquals("init", state.value)
        assertFalse(state is MutableStateFlow<*>)
        // Emitting waits for the sharing coroutine's subscription, because a MutableSharedFlow
        // without replay drops an emit that has no subscribers.
        upstream.subscriptionCount.first { it > 0 }
        upstream.emit("next")
        assertEquals("next", state.first { it == "next" })
        scope.cancel()
    }

    @Test
    fun whileSubscribedCommandsFollowTheSubscriberCountAndTimeouts() = runTest {
        val emitted = mutableListOf<SharingCommand>()
        val collector = FlowCollector<SharingCommand> { emitted += it }
        // With no subscribers and timeouts of 100 and 200 ms, STOP comes after 100 ms and the
        // reset after a further 200, so virtual time reads 300.
        WhileSubscribedCommands(WhileSubscribedTimeouts(100, 200))(collector, 0)
        assertEquals(listOf(SharingCommand.STOP, SharingCommand.STOP_AND_RESET_REPLAY_CACHE), emitted)
        assertEquals(300L, currentTime)
        emitted.clear()
        // A zero second timeout leaves the reset as the only command.
        WhileSubscribedCommands(WhileSubscribedTimeouts(100, 0))(collector, 0)
        assertEquals(listOf(SharingCommand.STOP_AND_RESET_REPLAY_CACHE), emitted)
        emitted.clear()
        // Any subscribers, here 2, give START alone.
        WhileSubscribedCommands(WhileSubscribedTimeouts(100, 200))(collector, 2)
        assertEquals(listOf(SharingCommand.START), emitted)
    }

    @Test
    fun awaitMatchEndsOnlyWhenTheStateMatches() = runBlocking {
        val state = MutableStateFlow<Any?>(0)
        val waiter = async {
            // await does not return normally here. When the state reaches 3 it throws
            // FlowAbortException, which the test maps to stopped.
            try { AwaitMatch(state, Matcher { it == 3 }).await(); "returned" } catch (e: FlowAbortException) { "stopped" }
        }
        // After one yield, with the value still 0, the waiter is still suspended.
        yield()
        assertFalse(waiter.isCompleted)
        state.value = 3
        assertEquals("stopped", waiter.await())
    }

    @Test
    fun awaitAllReadyReturnsTheFirstChangeOnceEveryChangeIsReady() = runBlocking {
        fun ready() = PointerChange(true, false, false)
        val expected = ready()
        // Events with type 0x01 or 0x02 are passed over even when every change is ready. The first
        // two 0x40 events each hold a change that is not ready, so the first change of the fifth
        // event is returned.
        val scope = PointerScope(listOf(
            PointerEvent(listOf(ready()), 0x01),
            PointerEvent(listOf(ready(), PointerChange(true, false, true)), 0x02),
            PointerEvent(listOf(PointerChange(true, true, false)), 0x40),
            PointerEvent(listOf(PointerChange(false, false, false)), 0x40),
            PointerEvent(listOf(expected, ready()), 0x40)))
        assertSame(expected, ReadinessAwaiter.awaitAllReady(scope))
    }

    @Test
    fun observeRunsTheObserverOverItsFlow() = runBlocking {
        val seen = mutableListOf<Any?>()
        // observe is a member extension of ObserveFlow, so it is called inside with. The observer
        // sees both values in order.
        with(ObserveFlow(FlowObserver(flowOf(1, 2)) { seen += it })) { observe() }
        assertEquals(listOf(1, 2), seen)
    }

    @Test
    fun loadPageLoadsFromTheSourceAndFinishesAfterItSuspended() = runBlocking {
        var loads = 0
        val scope = this
        // The lambda gets this scope and the outer continuation. Its source yields before
        // counting, so the call suspends and resumes the test through cont after one load.
        suspendCoroutineUninterceptedOrReturn<Unit> { cont ->
            LoadPageCoroutine(DataSource { yield(); loads++ }, null).invoke(scope, cont)
        }
        assertEquals(1, loads)
    }

    @Test
    fun flingHandsBothVelocitiesToTheGestureState() = runBlocking {
        val controller = GestureController(GestureState())
        // Both velocities are packed into one value, and unpackX and unpackY recover 3 and -4
        // exactly.
        FlingAction(controller, 3f, -4f).fling()
        assertEquals(3f, FloatPacking.unpackX(controller.gestureState.flingVelocity), 0f)
        assertEquals(-4f, FloatPacking.unpackY(controller.gestureState.flingVelocity), 0f)
    }

    @Test
    fun serviceStartLaunchesTheStateJobAndTheCallbackJob() = runBlocking {
        val events = MutableSharedFlow<Any?>()
        val state = MutableStateFlow<Any?>("idle")
        val received = mutableListOf<Any?>()
        val scope = CoroutineScope(coroutineContext + Job())
        // Called with a null continuation, the lambda launches its jobs in scope and returns. The
        // state takes the host's first value, and later events reach the callback.
        ServiceStartCoroutine(HostComponent(flowOf("running"), events), state, { received += it }, null).invoke(scope, null)
        assertEquals("running", state.value)
        events.emit("ping")
        // The scope shares runBlocking's dispatcher, so the test yields until the callback job has
        // taken ping.
        while (received.isEmpty()) yield()
        assertEquals(listOf("ping"), received)
        scope.cancel()
    }
}
