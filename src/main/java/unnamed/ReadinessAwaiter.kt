/*
 * Loops over Main-pass pointer events and returns the first change once c shares a bit with 0x42
 * and every change passes the d, h and b checks.
 */
package unnamed

object ReadinessAwaiter {

    suspend fun awaitAllReady(scope: PointerScope): PointerChange {
        while (true) {
            val subs = scope.awaitPointerEvent(PointerPass.Main)
            if ((subs.c and 0x42) != 0) {
                val list = subs.a
                if (list.all { it.d && !it.h && !it.b() }) return list[0]
            }
        }
    }
}
