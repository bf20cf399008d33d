package com.wx.lorvotix.core.mine.feedback;

import androidx.annotation.Keep;

/**
 * One attachment of a feedback post: its kind (1 = image) and the URL it was uploaded to. The list
 * is sent as a JSON array string in the feedback's img field.
 */
@Keep
public class FeedbackAttachment {

    public int type;
    public String url;

    public FeedbackAttachment(int type, String url) {
        this.type = type;
        this.url = url;
    }
}
