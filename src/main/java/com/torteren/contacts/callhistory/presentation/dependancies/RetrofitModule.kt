package com.torteren.contacts.callhistory.presentation.dependancies

import com.torteren.contacts.callhistory.data.service.forWallpaper.ServiceWallpaper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object RetrofitModule
{

    // This is an unqualified String binding that provideRetrofit receives as baseUrl. A second
    // unqualified String provider in this component would clash with it.
    // The system property "catalogue.baseUrl" (set by the catalogue server's stand-in) points it
    // elsewhere; the fixed address stays the default.
    @Provides
    fun provideBaseUrl(): String = System.getProperty("catalogue.baseUrl", "http://203.0.113.10:7003/")

    @Provides
    @Singleton
    fun provideRetrofit(baseUrl: String): Retrofit
    {

        // Retrofit rejects a base URL that does not end in "/". Relative endpoint paths resolve
        // under it.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    @Provides
    @Singleton
    fun provideWallpaperService(retrofit: Retrofit): ServiceWallpaper =
        retrofit.create(ServiceWallpaper::class.java) //creating the retrofit api


    // Initialized when the object loads, before any provider runs. Each of connect, write and read
    // gives up after 30 seconds.
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

}
