/*
 * Declares Retrofit calls for call-screen styling content. Two GETs fetch static JSON lists of
 * call buttons and video wallpapers. Form-encoded POSTs page wallpapers by category and fetch
 * image wallpapers and ringtones for one category id.
 */
package com.torteren.contacts.callhistory.data.service.forWallpaper

import com.torteren.contacts.callhistory.data.forImageWallpapweNew.DataImageWallpaperMainNew
import com.torteren.contacts.callhistory.data.forRingtoneNew.DataRingtoneMainNew
import com.torteren.contacts.callhistory.data.forVideoWallpaperNew.DataVideoWallpaperMainNew
import com.torteren.contacts.callhistory.data.forWallpaper.DataMainWallpaper
import com.torteren.contacts.callhistory.data.forWallpaper.callButtons.DataCallButtonsMain
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface ServiceWallpaper {

    @GET("call-button.json")
    fun getButtons(): Call<DataCallButtonsMain>

    /**
     * The leading slash makes Retrofit resolve this path against the host root and drop any path
     * in the base URL, unlike the relative call-button.json above.
     */
    @GET("/video-wallpapers.json")
    fun getVideoWallpaper(): Call<DataVideoWallpaperMainNew>

    @POST("category/select")
    @FormUrlEncoded
    fun getWallpaper(
        @Field("cat_id") catId: Int,
        @Field("page") page: Int,
        @Field("pageSize") pageSize: Int,
    ): Call<DataMainWallpaper>

    @POST("api/wallpapers/all")
    @FormUrlEncoded
    fun getImageWallpaper(
        @Field("category_id") catId: Int
    ): Call<DataImageWallpaperMainNew>

    @POST("api/ringtone/rings")
    @FormUrlEncoded
    fun getRingtone(
        @Field("category_id") catId: Int
    ): Call<DataRingtoneMainNew>


}
