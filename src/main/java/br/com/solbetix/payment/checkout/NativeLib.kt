package br.com.solbetix.payment.checkout

class NativeLib {

    /**
     * A native method that is implemented by the 'koin'
     * native library.
     */
    external fun stringFromJNI(): String

    companion object {
        // Loads the 'koin' native library when the class is initialized.
        init {
            // Runs once per process; a missing library throws UnsatisfiedLinkError on first use.
            System.loadLibrary("koin")
        }
    }
}
