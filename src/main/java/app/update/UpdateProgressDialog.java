/*
 * Shows the update layout and exposes its progress bar and percent text, so AppUpdateManager can
 * set both during a download.
 */
package app.update;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wx.lorvotix.R;

public class UpdateProgressDialog extends Dialog {

	public TextView progressText;
	public ProgressBar progressBar;

	public UpdateProgressDialog(Context context) {
		super(context, R.style.MyProgressDialog);
		setContentView(R.layout.my_update);

		progressBar = (ProgressBar) findViewById(R.id.progress);
		progressText = (TextView) findViewById(R.id.shuzhi);

	}

}
