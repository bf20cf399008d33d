/*
 * An empty type with no fields or behavior, held back from code shrinking by @Keep.
 */
package com.wx.lorvotix.push;

import androidx.annotation.Keep;

@Keep
public final class PushMessage {
}
