/*
 * Holds one account record as read-only properties; Kotlin derives equals, hashCode, copy and
 * toString from all of them.
 */
package com.ralmeDex.milvp.bean

/**
 * Any-typed fields take any non-null value; nullable strings default to empty when omitted, yet
 * still accept null.
 */
data class LoginBean(
    val age: String,
    val albums: String? = "",
    val blacksUserId: Any,
    val blacksUserIds: Any,
    val city: Any,
    val fansUserId: Any,
    val fansUserIds: Any,
    val followsUserId: Any,
    val followsUserIds: Any,
    val friends: Any,
    val height: Any,
    val id: Int,
    val instruction: String? = "",
    val isFollows: Int,
    val meun: Any,
    val nick: String,
    val occupation: String? = "",
    val phone: String,
    val photos: String? = "",
    val portrait: String? = "",
    val session: String,
    val sex: String,
    val showId: String,
    val star: Any,
    val weight: Any
)
