/*
 * Builds the checkout SDK's object graph as a single Koin module. Configuration and environment
 * lookup feed a shared OkHttp client that carries the auth and retry interceptors, and that client
 * backs two Retrofit API singletons. Use cases built on those APIs are then injected into three
 * view models, each of which takes a runtime parameter when it is created. Factories give a new
 * instance on every request, while singles are built once and reused, so each API keeps the
 * environment resolved when it was first created.
 */
package br.com.solbetix.payment.checkout.di

import br.com.solbetix.payment.checkout.core.SdkConfigProvider
import br.com.solbetix.payment.checkout.core.coroutines.CoroutineDispatchersProvider
import br.com.solbetix.payment.checkout.core.coroutines.DefaultCoroutineDispatchersProvider
import br.com.solbetix.payment.checkout.core.network.OkHttpFactory
import br.com.solbetix.payment.checkout.core.network.RetrofitFactory
import br.com.solbetix.payment.checkout.core.network.environment.ApiEnvironment
import br.com.solbetix.payment.checkout.core.network.environment.GetCurrentEnvironmentUseCase
import br.com.solbetix.payment.checkout.core.network.interceptors.AuthInterceptor
import br.com.solbetix.payment.checkout.core.network.interceptors.RetryInterceptor
import br.com.solbetix.payment.checkout.core.network.interceptors.TokenProvider
import br.com.solbetix.payment.checkout.core.network.interceptors.TokenProviderImpl
import br.com.solbetix.payment.checkout.core.ui.WebviewInput
import br.com.solbetix.payment.checkout.features.bottomsheet.BottomsheetViewModel
import br.com.solbetix.payment.checkout.features.checkout.webview.WebViewViewModel
import br.com.solbetix.payment.checkout.features.checkout.webview.data.HandlePaymentFinalizationUseCase
import br.com.solbetix.payment.checkout.features.checkout.webview.data.PaymentApi
import br.com.solbetix.payment.checkout.features.launcher.LauncherViewModel
import br.com.solbetix.payment.checkout.features.launcher.data.OrderApi
import br.com.solbetix.payment.checkout.features.launcher.data.PostOrderUseCase
import br.com.solbetix.payment.checkout.features.launcher.data.model.PaymentRequest
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit

val appModule = module {

    factory<CoroutineDispatchersProvider> { DefaultCoroutineDispatchersProvider() }

    // SdkConfigProvider is registered as its own instance, so every get() returns that same
    // object.
    single<SdkConfigProvider> { SdkConfigProvider }
    factory<GetCurrentEnvironmentUseCase> { GetCurrentEnvironmentUseCase(get()) }
    // Because this is a factory, the environment is re-read on each lookup, but the singleton APIs
    // consume it only once.
    factory<ApiEnvironment> { get<GetCurrentEnvironmentUseCase>().environment() }

    factory<TokenProvider> { TokenProviderImpl(get()) }

    factory<AuthInterceptor> { AuthInterceptor(get()) }
    // The retry count is read straight from SdkConfigProvider when each interceptor is created,
    // not resolved through Koin.
    factory<RetryInterceptor> { RetryInterceptor(maxRetries = SdkConfigProvider.maxRetries()) }

    // Built once, so these interceptor instances are shared by every call from both APIs.
    single<OkHttpClient> {
        OkHttpFactory.create(
            listOf(get<AuthInterceptor>(), get<RetryInterceptor>()),
        )
    }

    // Each API calls retrofit() separately, so each gets its own Retrofit instance over the shared
    // client.
    single<OrderApi> { retrofit().create(OrderApi::class.java) }
    single<PaymentApi> { retrofit().create(PaymentApi::class.java) }

    factory { PostOrderUseCase(get<OrderApi>()) }
    // The caller must supply a PaymentRequest as the injection parameter, or the destructuring
    // fails.
    viewModel { (input: PaymentRequest) ->
        LauncherViewModel(
            postOrderUseCase = get(),
            getCurrentEnvironmentUseCase = get(),
            input = input
        )
    }


    factory<HandlePaymentFinalizationUseCase> {
        HandlePaymentFinalizationUseCase(
            api = get<PaymentApi>(),
            dispatchers = get<CoroutineDispatchersProvider>()
        )
    }

    viewModel { (input: WebviewInput) ->
        WebViewViewModel(
            data = input,
            handlePaymentFinalizationUseCase = get<HandlePaymentFinalizationUseCase>()
        )
    }

    // Uses the same dependencies and parameter type as LauncherViewModel.
    viewModel { (input: PaymentRequest) ->
        BottomsheetViewModel(
            postOrderUseCase = get(),
            getCurrentEnvironmentUseCase = get(),
            input = input
        )
    }

}

/**
 * The defaults resolve from the calling scope, so definition blocks can call this without
 * arguments.
 */
private fun Scope.retrofit(
    environment: ApiEnvironment = get(),
    client: OkHttpClient = get()
): Retrofit =
    RetrofitFactory.create(environment, client)
