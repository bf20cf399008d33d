/*
 * Wraps one ShareModel, which may be null, behind a public field and a getter.
 */
package app.web;

import androidx.annotation.Nullable;

import com.wx.lorvotix.core.common.share.ShareModel;

public class ShareWrapper {
	@Nullable
	public ShareModel share;

	public ShareWrapper(ShareModel share) {
		this.share = share;
	}

	@Nullable
	public ShareModel getShare() {
		return share;
	}
}
