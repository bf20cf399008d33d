package com.wx.lorvotix.push;

import cn.jpush.android.service.JCommonService;

/**
 * 自定义 JPush 服务
 */
public class MyJPushService extends JCommonService {
}
