/*
 * Stand-in for the maker's payment API (the PredefinedEnvironment URLs), which can't be had here.
 * It serves, on 127.0.0.1 through okhttp's MockWebServer, what the SDK calls: POST v1/payment/orders
 * (OrderApi.postOrder), GET v1/payment/orders?reference_id= (PaymentApi.getOrder),
 * POST v1/payment/orders/{orderId}/capture (PaymentApi.captureOrder) and the payment page at each
 * order's return_url, with pay and decline links. Orders live in memory.
 */
package br.com.solbetix.payment.checkout.stubs

import br.com.solbetix.payment.checkout.features.launcher.data.model.PaymentRequest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class PaymentApiStandIn {

    private class Order(val request: PaymentRequest, val orderId: String, val transactionId: String) {
        @Volatile var status = "Pending"
        @Volatile var date: String = Instant.now().toString()
        fun moveTo(newStatus: String) {
            status = newStatus
            date = Instant.now().toString()
        }
    }

    private val json = Json { ignoreUnknownKeys = true }
    private val server = MockWebServer().also {
        it.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
    }
    private val ordersByReference = ConcurrentHashMap<String, Order>()

    val baseUrl: String get() = server.url("/").toString()

    fun start(): PaymentApiStandIn = apply { server.start(InetAddress.getByName("127.0.0.1"), 0) }

    fun shutdown() = server.shutdown()

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return error(400, "BAD_REQUEST", "Pedido sem URL")
        val path = url.pathSegments
        if (path.firstOrNull() == "checkout") return page(path.drop(1))
        val token = request.getHeader("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")
        if (token.isNullOrBlank()) {
            return error(401, "UNAUTHORIZED", "Credencial ausente", listOf("Authorization: Bearer <key> é obrigatório"))
        }
        return when {
            path == listOf("v1", "payment", "orders") && request.method == "POST" -> createOrder(request.body.readUtf8())
            path == listOf("v1", "payment", "orders") && request.method == "GET" -> findOrder(url.queryParameter("reference_id"))
            path.size == 5 && path.take(3) == listOf("v1", "payment", "orders") && path[4] == "capture" &&
                request.method == "POST" -> capture(path[3])
            else -> error(404, "NOT_FOUND", "Recurso não encontrado: ${request.method} ${url.encodedPath}")
        }
    }

    private fun createOrder(body: String): MockResponse {
        val request = try {
            json.decodeFromString(PaymentRequest.serializer(), body)
        } catch (e: Exception) {
            return error(400, "BAD_REQUEST", "Pedido inválido", listOf(e.message ?: "JSON inválido"))
        }
        val causes = buildList {
            if (request.transaction.amount.value <= 0) add("transaction.amount.value deve ser maior que 0")
            if (request.transaction.account.isBlank()) add("transaction.account é obrigatório")
            if (request.transaction.amount.currencyCode.isBlank()) add("transaction.amount.currency_code é obrigatório")
            if (request.store.code.isBlank()) add("store.code é obrigatório")
        }
        if (causes.isNotEmpty()) return error(400, "BAD_REQUEST", "Pedido inválido", causes)

        val order = Order(request, "ORD-${UUID.randomUUID()}", "TRX-${UUID.randomUUID()}")
        // A tokenized card is charged at once; anything else waits for the payer on the page.
        val chargedAtOnce = request.paymentMethod.secureToken != null
        if (chargedAtOnce) order.moveTo("Collected")
        ordersByReference[request.transaction.referenceId] = order
        return ok(
            buildJsonObject {
                putStatus(order)
                putJsonObject("store") { put("code", request.store.code) }
                putJsonObject("transaction") {
                    put("reference_id", request.transaction.referenceId)
                    put("transaction_id", order.transactionId)
                    put("account", request.transaction.account)
                    putJsonObject("amount") {
                        put("currency_code", request.transaction.amount.currencyCode)
                        put("value", request.transaction.amount.value)
                    }
                    putJsonObject("provider_reference") { put("order_id", order.orderId) }
                }
                put("country_code", request.countryCode)
                if (!chargedAtOnce) put("return_url", server.url("/checkout/${order.orderId}").toString())
            }
        )
    }

    private fun findOrder(referenceId: String?): MockResponse {
        val order = referenceId?.let { ordersByReference[it] }
            ?: return error(404, "NOT_FOUND", "Pedido não encontrado", listOf("reference_id: $referenceId"))
        return ok(orderStatus(order))
    }

    private fun capture(orderId: String): MockResponse {
        val order = byOrderId(orderId)
            ?: return error(404, "NOT_FOUND", "Pedido não encontrado", listOf("order_id: $orderId"))
        if (order.status != "Authorized") {
            return error(422, "UNPROCESSABLE_ENTITY", "Pedido não pode ser capturado", listOf("status: ${order.status}"))
        }
        order.moveTo("Collected")
        return ok(orderStatus(order))
    }

    /** `checkout/{orderId}` is the page; `checkout/{orderId}/pay` and `/decline` are its links. */
    private fun page(path: List<String>): MockResponse {
        val order = path.firstOrNull()?.let { byOrderId(it) }
            ?: return html(404, "<p>Pedido não encontrado</p>")
        return when (path.getOrNull(1)) {
            null -> {
                val amount = order.request.transaction.amount
                html(
                    200,
                    "<h1>Pagamento</h1><p>Valor: ${amount.currencyCode} ${"%.2f".format(amount.value)}</p>" +
                        "<a id=\"pay\" href=\"/checkout/${order.orderId}/pay\">Pagar</a> " +
                        "<a id=\"decline\" href=\"/checkout/${order.orderId}/decline\">Recusar</a>"
                )
            }
            "pay" -> {
                order.moveTo(if (order.request.paymentMethod.code == "CARD") "Authorized" else "Collected")
                html(200, "<p>Pagamento enviado</p>")
            }
            "decline" -> {
                order.moveTo("Rejected")
                html(200, "<p>Pagamento recusado</p>")
            }
            else -> html(404, "<p>Página não encontrada</p>")
        }
    }

    private fun byOrderId(orderId: String) = ordersByReference.values.firstOrNull { it.orderId == orderId }

    private fun orderStatus(order: Order) = buildJsonObject {
        putStatus(order)
        putJsonObject("transaction") {
            put("reference_id", order.request.transaction.referenceId)
            put("transaction_id", order.transactionId)
        }
        put("order_id", order.orderId)
    }

    private fun JsonObjectBuilder.putStatus(order: Order) =
        putJsonObject("status") {
            put("type", order.status)
            put("date", order.date)
        }

    private fun ok(body: JsonObject) = MockResponse()
        .setResponseCode(200)
        .setHeader("Content-Type", "application/json")
        .setBody(body.toString())

    private fun error(code: Int, status: String, message: String, causes: List<String> = emptyList()) = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json")
        .setBody(
            buildJsonObject {
                put("code", code)
                put("message", message)
                put("status", status)
                putJsonArray("causes") { causes.forEach { add(it) } }
            }.toString()
        )

    private fun html(code: Int, body: String) = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "text/html; charset=utf-8")
        .setBody("<html><body>$body</body></html>")
}
