package cn.torrivex.new_concept_english.base.data

/**
 * What every server answer holds: a code (200 is success), a message and the data.
 */
abstract class BaseResponse {
    /**
     * preProcessData treats any code other than 200 as failure.
     */
    abstract val code: Int
    abstract val message: String
    abstract val data: Any?
}
