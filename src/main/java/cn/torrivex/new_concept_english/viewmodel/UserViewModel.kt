/*
 * Wraps the account operations of UserRepository for the UI. Each public method starts a coroutine
 * through launch or loadingLaunch from BaseVm, collects a Flow from the repository, and writes
 * each emitted value into a private MutableLiveData that is exposed read-only through a getter.
 * Some outputs are shared: the three SMS senders all write sendResult, and login and verifyPhone
 * both write user, so an observer cannot tell which call produced a value. No call order is
 * required; savedStateHandle is accepted but never stored or read.
 */
package cn.torrivex.new_concept_english.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import cn.torrivex.new_concept_english.base.vm.BaseVm
import cn.torrivex.new_concept_english.data.User
import cn.torrivex.new_concept_english.data.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

@HiltViewModel
class UserViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository) : BaseVm() {
    /**
     * Written by sendSmsCode, sendOldSmsCode and sendNewSmsCode, so it holds the latest emission
     * from whichever of them emitted last.
     */
    private val _sendResult = MutableLiveData<Boolean>()
    val sendResult: LiveData<Boolean>
        get() = _sendResult

    /**
     * Filled by both login and verifyPhone with the User their flows emit.
     */
    private val _user = MutableLiveData<User>()
    val user: LiveData<User>
        get() = _user

    private val _loginOutState = MutableLiveData<Boolean>()
    val loginOutState: LiveData<Boolean>
        get() = _loginOutState

    /**
     * Set by getUser, and set to null when the stored list is empty.
     */
    private var _userInfo = MutableLiveData<User>()
    val userInfo: LiveData<User>
        get() = _userInfo

    /**
     * Filled by getUserInfo, kept apart from userInfo so the two sources do not overwrite each
     * other.
     */
    private var _userLatestInfo = MutableLiveData<User>()
    val userLatestInfo: LiveData<User>
        get() = _userLatestInfo

    private val _modifyPwdResult = MutableLiveData<Boolean>()
    val modifyPwdResult: LiveData<Boolean>
        get() = _modifyPwdResult

    private val _verifyResult = MutableLiveData<Boolean>()
    val verifyResult: LiveData<Boolean>
        get() = _verifyResult

    private val _verifyNewResult = MutableLiveData<Boolean>()
    val verifyNewResult: LiveData<Boolean>
        get() = _verifyNewResult

    private val _editState = MutableLiveData<Boolean>()
    val editState : LiveData<Boolean>
        get() = _editState

    private val _destroyResult = MutableLiveData<Boolean>()
    val destroyResult: LiveData<Boolean>
        get() = _destroyResult

    private val _uploadUrl = MutableLiveData<String>()
    val uploadUrl: LiveData<String>
        get() = _uploadUrl

    private val _submitState = MutableLiveData<Boolean>()
    val submitState: LiveData<Boolean>
        get() = _submitState

    fun sendSmsCode(phone: String) = loadingLaunch(block = {
        userRepository.sendSmsCode(phone).collectLatest {
            _sendResult.value = it
        }
    })

    fun sendOldSmsCode() = loadingLaunch(block = {
        userRepository.sendOldSmsCode().collectLatest {
            _sendResult.value = it
        }
    })

    fun sendNewSmsCode(phone: String) = loadingLaunch(block = {
        userRepository.sendNewSmsCode(phone).collectLatest {
            _sendResult.value = it
        }
    })

    fun login(phone: String, pwdOrCode: String, isCodeLogin: Boolean) = loadingLaunch(block = {
        userRepository.login(phone, pwdOrCode, isCodeLogin).collectLatest {
            // collectLatest cancels the block for an older value when a newer one arrives; a
            // single assignment leaves little to cancel.
            _user.value = it
        }
    })

    /**
     * Waits one second inside the same coroutine before asking the repository to clear the user,
     * so loginOutState is set no sooner than that.
     */
    fun clearUser() = loadingLaunch(block = {
        delay(1000)
        userRepository.clearUser().collectLatest {
            _loginOutState.value = it
        }
    })

    // Publishes the stored user (the last one in the list), or null when none is stored
    fun getUser() {
        // Uses launch rather than loadingLaunch, unlike the other operations here.
        launch(block = {
            userRepository.getUser().collectLatest { userList ->
                if (userList.isNotEmpty()){
                    for (userInfo in userList){
                        // setValue delivers synchronously to active observers, so for a list [a,
                        // b] they receive a and then b.
                        _userInfo.value = userInfo
                    }
                }else{
                    _userInfo.value = null
                }
            }
        })
    }

    fun verifyPhone(phone: String, code: String) = loadingLaunch(block = {
        userRepository.verifyPhone(phone, code).collectLatest {
            _user.value = it
        }
    })

    fun verifyOldPhone(code: String) = loadingLaunch(block = {
        userRepository.verifyOldPhone(code).collectLatest {
            _verifyResult.value = it
        }
    })

    fun verifyNewPhone(phone: String, code: String) = loadingLaunch(block = {
        userRepository.verifyNewPhone(phone, code).collectLatest {
            _verifyNewResult.value = it
        }
    })

    fun modifyPwd(pwd: String, confirmPwd: String) = loadingLaunch(block = {
        userRepository.modifyPwd(pwd, confirmPwd).collectLatest {
            _modifyPwdResult.value = it
        }
    })

    fun getUserInfo() = loadingLaunch(block = {
        userRepository.getUserInfo().collectLatest {
            _userLatestInfo.value = it
        }
    })

    fun editUserInfo(name: String, avatar: String) = loadingLaunch(block = {
        userRepository.editUserInfo(name, avatar).collectLatest {
            // The emitted value is ignored: every emission posts true, and a flow that emits
            // nothing leaves editState unchanged.
            _editState.value = true
        }
    })
    fun destroyAccount() = loadingLaunch(block = {
        userRepository.destroyAccount().collectLatest {
            _destroyResult.value = it
        }
    })

    fun uploadFile(path: String) = loadingLaunch(block = {
        userRepository.uploadFile(path).collectLatest {
            // Publishes whatever string the repository emits for the uploaded file at path.
            _uploadUrl.value = it
        }
    })

    fun submitFeedback(title: String, content: String, contactInfo: String) = loadingLaunch(block = {
        userRepository.submitFeedback(title, content, contactInfo).collectLatest {
            // As with editUserInfo, each emission posts true regardless of its content.
            _submitState.value = true
        }
    })
}
