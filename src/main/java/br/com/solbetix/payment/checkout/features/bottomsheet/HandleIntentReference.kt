package br.com.solbetix.payment.checkout.features.bottomsheet

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver must be a BottomsheetViewModel; otherwise invoke fails with a ClassCastException.
 */
internal class HandleIntentReference(
    receiver: Any,
) : (BottomsheetIntent) -> Any?, FunctionReferenceImpl(
    1,
    receiver,
    BottomsheetViewModel::class.java,
    "handleIntent",
    "handleIntent(Lbr/com/solbetix/payment/checkout/features/bottomsheet/BottomsheetIntent;)V",
    0,
) {
    // Function<R> is raw in FunctionReferenceImpl, so R is Any? here; handleIntent's Unit is returned.
    override fun invoke(p1: BottomsheetIntent): Any? {
        (this.receiver as BottomsheetViewModel).handleIntent(p1)
        return Unit
    }
}
