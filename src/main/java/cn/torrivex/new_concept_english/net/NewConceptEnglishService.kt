/*
 * Declares the Retrofit API for login, verification codes, textbooks, lessons, image upload and
 * account settings, and builds the client that serves it. Each call is a suspend function, so it
 * must run inside a coroutine, and Gson maps the JSON body onto the declared response type.
 * Retrofit throws HttpException instead of returning a body when the status is not 2xx.
 * Authenticated calls take the token as the raw Authorization header value, sent exactly as given.
 * Apart from the upload part, parameters go in the query string, passwords and codes included,
 * which is why create() keeps request logging off.
 */
package cn.torrivex.new_concept_english.net

import cn.torrivex.new_concept_english.base.Constant
import cn.torrivex.new_concept_english.data.response.CommonResponse
import cn.torrivex.new_concept_english.data.response.LessonDetailResponse
import cn.torrivex.new_concept_english.data.response.LessonListResponse
import cn.torrivex.new_concept_english.data.response.TextbookResponse
import cn.torrivex.new_concept_english.data.response.UserResponse
import com.google.gson.GsonBuilder
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

interface NewConceptEnglishService {
    @POST("sessions/send_verification_code")
    suspend fun sendSmsCode(@Query("phone") phone: String): CommonResponse

    @POST("sessions/verify_old_phone")
    suspend fun verifyPhone(
        @Query("phone") phone: String,
        @Query("verification_code") verCode: String
    ): UserResponse

    @POST("sessions/verification_code_login")
    suspend fun smsLogin(
        @Query("phone") phone: String,
        @Query("verification_code") verCode: String
    ): UserResponse

    @POST("sessions/password_login")
    suspend fun pwdLogin(
        @Query("phone") phone: String,
        @Query("password") password: String
    ): UserResponse

    @POST("sessions/set_new_password")
    suspend fun modifyPwd(
        @Header("Authorization") token: String,
        @Query("password") pwd: String,
        @Query("password_confirmation") confirmPwd: String
    ): CommonResponse

    @GET("textbooks/list_all")
    suspend fun getTextbookList(@Header("Authorization") token: String): TextbookResponse

    /**
     * page_size is 10 when the caller leaves it out, and a null textbookId makes Retrofit drop the
     * textbook_id parameter from the URL.
     */
    @GET("lessons/list")
    suspend fun getLessonList(
        @Header("Authorization") token: String,
        @Query("page_current") page: Int,
        @Query("page_size") pageSize: Int = 10,
        @Query("textbook_id") textbookId: String?
    ): LessonListResponse

    /**
     * Multipart request with one unnamed part, so the caller must set the form field name and
     * filename on the MultipartBody.Part itself.
     */
    @Multipart
    @POST("images/upload")
    suspend fun uploadFile(
        @Header("Authorization") token: String,
        @Part parts: MultipartBody.Part
    ): CommonResponse

    /**
     * Both fields are non-null query parameters, so every edit sends both name and avatar, even if
     * only one of them changed.
     */
    @PUT("mine/edit_user")
    suspend fun editUserInfo(
        @Header("Authorization") token: String,
        @Query("name") name: String,
        @Query("avatar") avatar: String
    ): UserResponse

    @POST("mine/send_old_verify_code")
    suspend fun sendOldSmsCode(@Header("Authorization") token: String): CommonResponse

    @POST("mine/verify_old_phone")
    suspend fun verifyOldPhone(
        @Header("Authorization") token: String,
        @Query("verify_code") verCode: String
    ): CommonResponse

    @POST("mine/send_new_verify_code")
    suspend fun sendNewSmsCode(@Header("Authorization") token: String, @Query("new_phone") phone: String): CommonResponse

    @POST("mine/verify_new_phone")
    suspend fun verifyNewPhone(
        @Header("Authorization") token: String,
        @Query("new_phone") phone: String,
        @Query("verify_code") verCode: String
    ): CommonResponse

    @POST("mine/feedback")
    suspend fun submitFeedback(
        @Header("Authorization") token: String,
        @Query("title") title: String,
        @Query("content") content: String,
        @Query("contact_info") contactInfo: String
    ): CommonResponse

    @DELETE("mine/destroy")
    suspend fun destroyAccount(@Header("Authorization") token: String): CommonResponse

    @GET("mine/user_info")
    suspend fun getUserInfo(@Header("Authorization") token: String): UserResponse

    @GET("lessons/detail")
    suspend fun getLessonDetail(
        @Header("Authorization") token: String,
        @Query("lesson_id") lessonId: Int
    ): LessonDetailResponse

    companion object {
        /**
         * Builds a new client each time it is called; DI calls it only once because the provider
         * is singleton-scoped.
         */
        fun create(): NewConceptEnglishService {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            // 密码和验证码都在请求地址的参数里，不能打印请求地址
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
            // Connect, write and read each time out after 5 seconds, so a slow network fails fast
            // and the suspend call throws an exception the caller has to catch. The logging
            // interceptor is added first, so it sees each request before CustomerInterceptor does.
            val httpClient = OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(CustomerInterceptor())
                .build()
            // Date fields are read and written in the "yyyy-MM-dd HH:mm:ss" form, and
            // serializeNulls writes null fields as explicit JSON nulls instead of leaving them
            // out.
            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .serializeNulls()
                .create()
            // Retrofit requires the base URL to end in "/" and throws otherwise; relative paths
            // such as "lessons/list" are resolved against it.
            return Retrofit.Builder()
                .baseUrl(Constant.baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(NewConceptEnglishService::class.java)
        }
    }
}
