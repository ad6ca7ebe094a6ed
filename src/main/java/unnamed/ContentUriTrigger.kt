package unnamed

import android.net.Uri

class ContentUriTrigger(
    val b: Boolean,
    val a: Uri
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // An exact class match, so an instance of a subclass never equals this.
        if (ContentUriTrigger::class.java != other?.javaClass) {
            return false
        }
        other as ContentUriTrigger
        if (a != other.a) {
            return false
        }
        return b == other.b
    }

    /**
     * Built from the same fields as equals: a's hash times 31, plus b's hash.
     */
    override fun hashCode(): Int {
        val result = a.hashCode() * 31
        return b.hashCode() + result
    }
}
