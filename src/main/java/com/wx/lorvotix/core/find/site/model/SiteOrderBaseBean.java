package com.wx.lorvotix.core.find.site.model;

import androidx.annotation.Keep;

/**
 * One value of the yard/getFieldList reply map. No caller reads a field of it.
 */
@Keep
public class SiteOrderBaseBean {
}
