// Stands in for the Compose foundation gestures helper FlingAction calls as
// androidx.compose.foundation.gestures.a.a(state, velocity): flings a gesture state.
package androidx.compose.foundation.gestures

import unnamed.GestureState

@Suppress("ClassName")
object a {
    /** Flings state with velocity (two packed floats, see FloatPacking). */
    suspend fun a(state: GestureState, velocity: Long) {
        state.flingVelocity = velocity
    }
}
