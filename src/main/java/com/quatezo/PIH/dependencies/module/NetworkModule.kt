/*
 * Builds the HTTP stack in order: a body-logging interceptor, then an OkHttp builder that adds
 * Oauthinterceptor, then lenient Gson, then Retrofit on the constructor's base url, and finally
 * the ApiService proxy.
 */
package com.quatezo.PIH.dependencies.module

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.dependencies.interceptors.Oauthinterceptor
import com.quatezo.PIH.service.ApiService
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
class NetworkModule(private val baseUrl: String) {

    @Provides
    @Singleton
    internal fun providesHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // BODY logs the headers and full bodies of every request and response.
        return HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    @Provides
    @Singleton
    internal fun providesOkHttpClient(httpLoggingInterceptor: HttpLoggingInterceptor, sessionManager: SessionManager): OkHttpClient.Builder {
        // A builder rather than a client is bound, and providesRetrofitService builds it.
        // Interceptors run in the order they are added, so the logger sees each request after
        // Oauthinterceptor has changed it.
        return OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(Oauthinterceptor(sessionManager))
                .addInterceptor(httpLoggingInterceptor)
    }

    @Provides
    @Singleton
    internal fun providesGson(): Gson {
        // Lenient parsing accepts JSON that strict Gson rejects.
        return GsonBuilder().setLenient().create()
    }

    @Provides
    @Singleton
    fun providesRetrofitService(okHttpClient: OkHttpClient.Builder, gson: Gson): Retrofit {
        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
    }

    @Provides
    @Singleton
    fun providesApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }
}
