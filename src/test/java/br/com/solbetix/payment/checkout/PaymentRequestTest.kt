/*
 * Builds one PaymentRequest with every section of the paymentRequest DSL filled. It checks that
 * the request survives two round trips: through an Intent written to and read back from a Parcel,
 * and through kotlinx.serialization JSON, whose keys must be snake_case. A second test feeds
 * builders that each stop short of one required section. It checks that the error names the first
 * section missing, in the order the builder checks them.
 */
package br.com.solbetix.payment.checkout

import android.content.Intent
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import br.com.solbetix.payment.checkout.features.launcher.data.model.PaymentRequest
import br.com.solbetix.payment.checkout.features.launcher.data.model.PaymentRequestBuilder
import br.com.solbetix.payment.checkout.features.launcher.data.model.paymentRequest
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 2: the paymentRequest { } DSL, the request through an Intent, and its JSON. */
@RunWith(RobolectricTestRunner::class)
class PaymentRequestTest {

    /**
     * JUnit creates a new test instance for each test, so this request is rebuilt for each one and
     * never shared.
     */
    private val fullRequest = paymentRequest {
        store { code = "STORE-1"; category = "food"; storeIdentifier = "S1" }
        transaction {
            referenceId = "REF-1"; businessId = "B1"; account = "ACC-1"
            amount {
                currencyCode = "BRL"; value = 30.0; paymentTotalAmount = "30.00"
                breakdown {
                    items { currencyCode = "BRL"; value = 25.0; itemsTotalAmount = "25.00" }
                    shipping { currencyCode = "BRL"; value = 5.0 }
                    fee { currencyCode = "BRL"; value = 0.0 }
                }
            }
        }
        countryCode = "BR"
        paymentMethod { code = "CARD"; secureToken = "tok"; installments = 2 }
        payer {
            firstName = "Ana"; email = "ana@example.com"
            document { type = "CPF"; number = "12345678900" }
            phone { countryCode = "55"; areaCode = "11"; number = "999999999" }
            address { zipCode = "01000-000"; city = "São Paulo" }
        }
        buyer { fullName = "Ana Lima"; document { type = "CPF"; number = "1" } }
        address { street = "Rua A"; number = "1" }
        shipping { deliveryDate = "2026-12-20"; delivery { type = "express" }; price { currencyCode = "BRL"; value = 5.0 } }
        // items takes one builder lambda per item; only the second sets quantity, so an unset
        // quantity is covered too.
        items(
            { category { id = "c1"; name = "Livros" }; price { currencyCode = "BRL"; value = 10.0 }; type = "book"; id = "i1"; name = "Livro" },
            { category { id = "c2"; name = "Jogos" }; price { currencyCode = "BRL"; value = 15.0 }; type = "game"; id = "i2"; name = "Jogo"; quantity = 2 },
        )
        redirectUrl { successUrl = "https://ok" }
        terms { accepted = true }
        notificationUrl("https://notify/1", "https://notify/2")
        useBottomSheet = true
    }

    @Test
    fun fullRequestSurvivesTheIntentAndEncodesSnakeCase() {
        // The intent goes through a real Parcel, as it does across processes, so any field lost or
        // misread by the parcelling breaks the equality check below.
        val intent = KoinPaymentCheckoutContract().createIntent(ApplicationProvider.getApplicationContext(), fullRequest)
        val parcel = Parcel.obtain()
        intent.writeToParcel(parcel, 0)
        // Rewinds the parcel so createFromParcel reads from the start.
        parcel.setDataPosition(0)
        // Without this class loader, the extras Bundle could not find the PaymentRequest class
        // when unparcelling it.
        val received = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(PaymentRequest::class.java.classLoader) }
        // The parcel goes back to the pool once the Intent has been read out of it.
        parcel.recycle()
        assertEquals(fullRequest, received.getParcelableExtra(KoinPaymentCheckoutContract.EXTRA_CHECKOUT_INPUT, PaymentRequest::class.java))

        val json = Json.encodeToString(PaymentRequest.serializer(), fullRequest)
        // Each key must appear quoted in the JSON, so a camelCase name such as countryCode would
        // fail here.
        for (key in listOf("country_code", "payment_method", "reference_id", "zip_code", "secure_token", "notification_url", "redirect_url", "currency_code")) {
            assertTrue(key, json.contains("\"$key\""))
        }
        // Decoding the JSON must give back an equal request, so no field is lost in either
        // direction.
        assertEquals(fullRequest, Json.decodeFromString(PaymentRequest.serializer(), json))
    }

    @Test
    fun missingRequiredSectionNamesTheFirstOneMissing() {
        // Returns the message of the IllegalStateException the builder throws.
        fun failure(block: PaymentRequestBuilder.() -> Unit) =
            assertThrows(IllegalStateException::class.java) { paymentRequest(block) }.message
        // Each case supplies the section the previous one missed, fixing the check order: store,
        // transaction, amount, countryCode. The countryCode case omits referenceId and still gets
        // past transaction.
        assertEquals("store is required", failure { countryCode = "BR" })
        assertEquals("transaction is required", failure { store { code = "S" } })
        assertEquals("amount is required", failure { store { code = "S" }; transaction { referenceId = "R" } })
        assertEquals("countryCode is required", failure {
            store { code = "S" }; transaction { amount { value = 1.0 } }
        })
        // An empty payer { } fails on its nested document, after paymentMethod has passed with
        // only a code.
        assertEquals("document is required", failure {
            store { code = "S" }; transaction { amount { value = 1.0 } }; countryCode = "BR"; paymentMethod { code = "PIX" }; payer { }
        })
        // An item without a category fails on category, once payer has passed with only a document
        // number.
        assertEquals("category is required", failure {
            store { code = "S" }; transaction { amount { value = 1.0 } }; countryCode = "BR"; paymentMethod { code = "PIX" }
            payer { document { number = "1" } }; items({ id = "i" })
        })
    }
}
