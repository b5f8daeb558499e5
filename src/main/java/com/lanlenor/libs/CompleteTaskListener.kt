package com.lanlenor.libs

/**
 * Receives the reply of an Api request: the body (empty on failure) and the caller's request code.
 */
interface CompleteTaskListener {
    fun completeTask(result: String, response_code: Int)
}
