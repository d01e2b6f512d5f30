/*
 * Wraps the network service and the local user table behind cold flows that run on the IO
 * dispatcher. Login and phone verification fetch a User, fill in a default avatar and a fallback
 * name, then replace the stored row by calling clearUser and then insertUser. Most other calls
 * read the stored users from getUser and call the service once per row with that row's token,
 * emitting once per call. An empty table therefore emits nothing, so login or verifyPhone must
 * have stored a user first.
 */
package cn.torrivex.new_concept_english.data.repository

import cn.torrivex.new_concept_english.base.repository.BaseRepository
import cn.torrivex.new_concept_english.data.User
import cn.torrivex.new_concept_english.data.db.UserDao
import cn.torrivex.new_concept_english.net.NewConceptEnglishService
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UserRepository @Inject constructor(
    private val service: NewConceptEnglishService,
    private val userDao: UserDao
) : BaseRepository() {

    /**
     * 发送短信验证码
     * @param phone 手机号
     * @return Flow<Boolean> 流数据
     * */
    suspend fun sendSmsCode(phone: String): Flow<Boolean> = flow {
        // The body runs only when the flow is collected; the response's data is ignored and true
        // is emitted after preProcessData returns.
        preProcessData(service.sendSmsCode(phone))
        emit(true)
    }.flowOn(
        Dispatchers.IO
    )

    /**
     * 发送旧短信验证码
     * */
    suspend fun sendOldSmsCode(): Flow<Boolean> = flow {
        // One request per stored user row, each with that row's token; with no stored user the
        // flow completes without emitting.
        userDao.getUser().forEach {
            preProcessData(service.sendOldSmsCode(it.token))
            emit(true)
        }
    }.flowOn(
        Dispatchers.IO
    )

    /**
     * 发送新短信验证码
     * @param phone 手机号
     * */
    suspend fun sendNewSmsCode(phone: String): Flow<Boolean> = flow {
        userDao.getUser().forEach {
            preProcessData(service.sendNewSmsCode(it.token, phone))
            emit(true)
        }
    }.flowOn(
        Dispatchers.IO
    )

    /**
     * 登录
     * @param phone 手机号
     * @param pwdOrCode 密码或验证码
     * @param isCodeLogin 是否为短信验证码登录
     * @return Flow<User> 流数据
     * */
    suspend fun login(phone: String, pwdOrCode: String, isCodeLogin: Boolean): Flow<User> = flow {
        // isCodeLogin picks the SMS-code endpoint; otherwise pwdOrCode is sent to the password
        // endpoint.
        val data = if (!isCodeLogin) {
            preProcessData(service.pwdLogin(phone, pwdOrCode)).data
        } else {
            preProcessData(service.smsLogin(phone, pwdOrCode)).data
        }
        // This is set before the name fallback below, so a user with an empty userName is named
        // with the phone typed at login.
        data.phone = phone
        // 如果用户没有设置头像，使用默认头像
        if (data.avatar == null || data.avatar == "") {
            data.avatar = "default"
        }
        // 如果用户没有设置用户名，使用手机号作为用户名
        if (data.userName == null || data.userName == "") {
            data.userName = data.phone
        }
        // 将用户信息存入数据库
        userDao.clearUser()
        // Clearing first leaves this user as the only stored row, which the token-based methods
        // then iterate.
        userDao.insertUser(data)
        emit(data)
    }.flowOn(
        Dispatchers.IO
    )

    /**
     * 验证手机号
     * @param phone 手机号
     * @param code 验证码
     * @return Flow<User> 流数据
     * */
    suspend fun verifyPhone(phone: String, code: String): Flow<User> = flow {
        val data = preProcessData(service.verifyPhone(phone, code)).data
        data.phone = phone
        // A verified but unregistered user is stored with userId -1 and phone-based defaults,
        // overwriting whatever the response carried in these fields.
        data.avatar = "default"
        data.userId = -1
        data.userName = phone
        // 将未注册的用户信息存入数据库
        userDao.clearUser()
        userDao.insertUser(data)
        emit(data)
    }.flowOn(
        Dispatchers.IO
    )

    /**
     * 验证旧手机号
     * @param code 验证码
     * */
    suspend fun verifyOldPhone(code: String): Flow<Boolean> = flow {
        userDao.getUser().forEach {
            preProcessData(service.verifyOldPhone(it.token, code))
            emit(true)
        }
    }.flowOn(
        Dispatchers.IO
    )

    /**
     * 验证新手机号
     * @param phone 手机号
     * @param code 验证码
     * */
    suspend fun verifyNewPhone(phone: String, code: String): Flow<Boolean> = flow {
        userDao.getUser().forEach {
            preProcessData(service.verifyNewPhone(it.token, phone, code))
            emit(true)
        }
    }.flowOn(
        Dispatchers.IO
    )

    /**
     * 清除用户信息
     * @return Flow<Boolean> 流数据
     * */
    suspend fun clearUser(): Flow<Boolean> = flow {
        userDao.clearUser()
        emit(true)
    }.flowOn(
        Dispatchers.IO
    )

    /**
     * 获取用户信息
     * */
    suspend fun getUser(): Flow<List<User>> = flow {
        // Emits the whole list, which is empty when no user has been stored.
        val data = userDao.getUser()
        emit(data)
    }.flowOn(
        Dispatchers.IO
    )

    /**
     * 修改密码
     * @param pwd 密码
     * @param confirmPwd 确认密码
     * */
    suspend fun modifyPwd(pwd: String, confirmPwd: String): Flow<Boolean> = flow {
        userDao.getUser().forEach {
            preProcessData(service.modifyPwd(it.token, pwd, confirmPwd))
            emit(true)
        }
    }.flowOn(
        Dispatchers.IO
    )

    /**
     * 获取用户信息
     * */
    suspend fun getUserInfo(): Flow<User> = flow {
        userDao.getUser().forEach {
            val data = preProcessData(service.getUserInfo(it.token)).data
            // 如果用户没有设置头像，使用默认头像
            if (data.avatar == null || data.avatar == "") {
                data.avatar = "default"
            }
            // 如果用户没有设置用户名，使用手机号作为用户名
            if (data.userName == null || data.userName == "") {
                // The fallback here uses the phone from the response, whereas editUserInfo uses
                // the stored phone.
                data.userName = data.phone
            }
            // 将用户信息存入数据库
            data.token = it.token
            userDao.clearUser()
            userDao.insertUser(data)
            emit(data)
        }
    }.flowOn(
        Dispatchers.IO
    )

    /**
     * 编辑用户信息
     * @param avatar 头像
     * @param name 用户名
     * */
    suspend fun editUserInfo(name: String, avatar: String): Flow<User> = flow {
        userDao.getUser().forEach {
            val data = preProcessData(service.editUserInfo(it.token, name, avatar)).data
            // 如果用户没有设置头像，使用默认头像
            if (data.avatar == null || data.avatar == "") {
                data.avatar = "default"
            }
            // 如果用户没有设置用户名，使用手机号作为用户名
            if (data.userName == null || data.userName == "") {
                // The fallback name, phone and token all come from the stored row, since only the
                // response object is inserted.
                data.userName = it.phone
            }
            data.phone = it.phone
            data.token = it.token
            // 将用户信息存入数据库
            userDao.clearUser()
            userDao.insertUser(data)
            emit(data)
        }
    }.flowOn(
        Dispatchers.IO
    )

    /**
     * 注销账号
     * */
    suspend fun destroyAccount(): Flow<Boolean> = flow {
        userDao.getUser().forEach {
            // Only true is emitted and the stored user stays in the table; removing it is left to
            // clearUser.
            preProcessData(service.destroyAccount(it.token)).data
            emit(true)
        }
    }.flowOn(
        Dispatchers.IO
    )

    /**
     * 上传文件
     * */
    suspend fun uploadFile(path: String): Flow<String> = flow {
        userDao.getUser().forEach { user ->
            // 添加MultipartBody.parts
            val file = File(path)
            // asRequestBody wraps the file at path, and the part is sent under the form field name
            // file with the file's own name.
            val fileRequestBody =
                file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val part =
                MultipartBody.Part.createFormData(
                    "file",
                    file.name,
                    fileRequestBody
                )
            // As with the other calls, a failed response is thrown by preProcessData; data, the
            // uploaded file's address, is turned into text with toString.
            val data =
                preProcessData(service.uploadFile(user.token, part)).data.toString()
            emit(data)
        }
    }.flowOn(
        Dispatchers.IO
    )

    /**
     * 提交反馈
     * @param title 标题
     * @param content 反馈内容
     * @param contactInfo 联系方式
     * */
    suspend fun submitFeedback(title: String, content: String, contactInfo: String): Flow<Boolean> = flow {
        userDao.getUser().forEach {
            // The response data is discarded; one true is emitted per stored user row.
            preProcessData(service.submitFeedback(it.token, title, content, contactInfo)).data
            emit(true)
        }
    }.flowOn(
        Dispatchers.IO
    )
}
