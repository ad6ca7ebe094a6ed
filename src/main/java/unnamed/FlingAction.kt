package unnamed

class FlingAction(
    private val state: GestureController,
    private val velocityX: Float,
    private val velocityY: Float
) {
        /**
         * Both velocities are packed into one value before being passed on.
         */
        suspend fun fling() {
        androidx.compose.foundation.gestures.a.a(
            state.gestureState,
            FloatPacking.pack(
                velocityX,
                velocityY
            )
        )
    }
}
