/*
 * Empty kept model with no fields or methods.
 */
package com.wx.lorvotix.core.user.userinfo.model;

import androidx.annotation.Keep;

@Keep
public class UserExtendInfoModel {

}
