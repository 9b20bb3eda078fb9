/*
 * Builds endpoint URLs by appending paths to AppConstants.BASE_URL.
 */
package com.priroria.basesample.constants

/**
 * 服务接口
 */
object ServerConstants {
    /**
     * These are evaluated once, when the object first initialises, so later BASE_URL changes do
     * not reach them.
     */
    val AUDIT_LOGIN_SEND_CODE = AppConstants.BASE_URL + "/sendCode"                         //登录验证码发送
    val AUDIT_USER_LOGIN = AppConstants.BASE_URL + "/userLogin"                         //用户登录

    val AUDIT_UPDATA_USERINFO = AppConstants.BASE_URL + "/updateUserInfo"                   //修改用户信息

    val AUDIT_UPLOAD_IMG = AppConstants.BASE_URL + "/uploadPicture"                   //文件上传
}
