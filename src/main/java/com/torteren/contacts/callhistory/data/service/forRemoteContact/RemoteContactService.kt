/*
 * Declares the Retrofit endpoints for remote contacts. A GET looks up a contact by phone number. A
 * multipart POST uploads one contact part and returns raw JSON.
 */
package com.torteren.contacts.callhistory.data.service.forRemoteContact

import com.google.gson.JsonObject
import com.torteren.contacts.callhistory.data.forRemoteContact.DataRemoteContactMain
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface RemoteContactService {
    @GET("find_contact")
    fun findContact(@Query("number") number: String): Call<DataRemoteContactMain>

    @Multipart
    @POST("save_contact")
    fun saveRemoteContact(@Part part: MultipartBody.Part?): Call<JsonObject>
}
