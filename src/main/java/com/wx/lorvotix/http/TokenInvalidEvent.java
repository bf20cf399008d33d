package com.wx.lorvotix.http;

/**
 * token无效事件
 */
public class TokenInvalidEvent {
}
