// Stands in for Compose foundation's gesture state and its float packing (packFloats), which
// Kotlin here cannot call: FlingAction reads the controller's state and packs its velocity.
package unnamed

/** A gesture's state: the velocity of its last fling, as two packed floats. */
class GestureState {
    var flingVelocity: Long = 0L
}

class GestureController(val gestureState: GestureState)

object FloatPacking {
    /** x in the high 32 bits, y in the low 32 bits (raw float bits). */
    fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    fun unpackX(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    fun unpackY(packed: Long): Float = Float.fromBits(packed.toInt())
}
