/*
 * Binds the activity's annotated view fields by looking each id up in a source view, and routes
 * upload button clicks through a DebouncingOnClickListener to onViewClicked. target24 holds the
 * bound activity until unbind, which nulls every field, detaches the click listener and then runs
 * the base class unbind.
 */
package com.wx.lorvotix.core.sports.reconnend;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.sports.sport.SportsBaseMapActivity_ViewBinding;
import com.wx.lorvotix.core.sports.sport.view.SportItemView;
import com.wx.lorvotix.weight.CommonNavView;

public class UploadSportTrackActivity_ViewBinding extends SportsBaseMapActivity_ViewBinding {
  public UploadSportTrackActivity target24;

  public View uploadButtonView;

  @UiThread
  public UploadSportTrackActivity_ViewBinding(UploadSportTrackActivity target) {
    // With no view given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadSportTrackActivity_ViewBinding(final UploadSportTrackActivity target,
      View source) {
    // The base class binding runs before these fields are looked up.
    super(target, source);

    target24 = target;

    // Each lookup throws if the id is missing or has the wrong type; the quoted text names the
    // field in that error.
    target.sportPrimaryDistanceTv = Utils.findRequiredViewAsType(source, R.id.sport_primaryDistance_tv, "field 'sportPrimaryDistanceTv'", TextView.class);
    target.sportPrimaryUnitTv = Utils.findRequiredViewAsType(source, R.id.sport_primaryUnit_tv, "field 'sportPrimaryUnitTv'", TextView.class);
    target.sportItemLeftView = Utils.findRequiredViewAsType(source, R.id.sport_item_left_view, "field 'sportItemLeftView'", SportItemView.class);
    target.sportItemMiddleView = Utils.findRequiredViewAsType(source, R.id.sport_item_middle_view, "field 'sportItemMiddleView'", SportItemView.class);
    target.sportItemRightView = Utils.findRequiredViewAsType(source, R.id.sport_item_right_view, "field 'sportItemRightView'", SportItemView.class);
    View view;
    // The button view is kept in uploadButtonView so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.uploadsporttrack_upload_btn, "field 'uploadsporttrackUploadBtn' and method 'onViewClicked'");
    target.uploadsporttrackUploadBtn = Utils.castView(view, R.id.uploadsporttrack_upload_btn, "field 'uploadsporttrackUploadBtn'", Button.class);
    uploadButtonView = view;
    // Taps in quick succession are dropped, so a double tap does not start two screenshot chains.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.uploadsporttrack_name_tv, "field 'nameEt'", EditText.class);
    target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
  }

  @Override
  public void unbind() {
    UploadSportTrackActivity target = target24;
    // Clearing twice is an error; nulling target24 first marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target24 = null;


    target.sportPrimaryDistanceTv = null;
    target.sportPrimaryUnitTv = null;
    target.sportItemLeftView = null;
    target.sportItemMiddleView = null;
    target.sportItemRightView = null;
    target.uploadsporttrackUploadBtn = null;
    target.nameEt = null;
    target.commonNavView = null;

    uploadButtonView.setOnClickListener(null);
    uploadButtonView = null;

    super.unbind();
  }
}
