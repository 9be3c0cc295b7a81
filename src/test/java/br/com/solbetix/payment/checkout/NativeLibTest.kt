package br.com.solbetix.payment.checkout

import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 9: the 'koin' native library built for this machine. */
class NativeLibTest {
    @Test
    fun stringComesFromTheNativeLibrary() {
        assertEquals("Hello from koin", NativeLib().stringFromJNI())
    }
}
