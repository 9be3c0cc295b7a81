/*
 * Wraps the single nullable accepted flag into a PaymentRequest.Term, so leaving it unset yields a
 * null flag.
 */
package br.com.solbetix.payment.checkout.features.launcher.data.model

class TermsBuilder {
    var accepted: Boolean? = null

    fun build(): PaymentRequest.Term {
        return PaymentRequest.Term(accepted)
    }
}
