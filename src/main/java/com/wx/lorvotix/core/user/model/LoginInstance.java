/*
 * Carries a single integer target action, set through the constructor or the public field and read
 * back unchanged.
 */
package com.wx.lorvotix.core.user.model;

import androidx.annotation.Keep;

@Keep
public class LoginInstance {

    public int targetAction;

    public LoginInstance() {
    }

    public LoginInstance(int targetAction) {
        this.targetAction = targetAction;
    }

    public int getTargetAction() {
        return targetAction;
    }
}
