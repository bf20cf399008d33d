package com.wx.lorvotix.core.common;

import androidx.annotation.Keep;

/**
 * Data of the sms/makeVerifyCode reply. No caller reads a field of it.
 */
@Keep
public class VerCodeModel {
}
