/*
 * FileProvider subclass that adds no behavior of its own.
 */
package com.wx.lorvotix.util;

import androidx.core.content.FileProvider;

public class MyProvider extends FileProvider {
}
