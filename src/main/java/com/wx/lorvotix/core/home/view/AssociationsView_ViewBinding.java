/*
 * Wires the eight association slots of an AssociationsView. Each slot is looked up by id, cast to
 * AssociationView and stored in the target's field. It also gets a click listener that calls
 * onViewClick with the clicked view, and unbind later clears the fields and removes those
 * listeners. This holder keeps its own reference to each slot, so unbind can still detach
 * listeners after the target's fields are cleared.
 */
package com.wx.lorvotix.core.home.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class AssociationsView_ViewBinding implements Unbinder {
  private AssociationsView target;

  /**
   * Kept apart from the target's field so that unbind can remove this slot's listener after
   * setting the field to null; slots 2–8 follow the same pattern.
   */
  private View viewAssociation1;

  private View viewAssociation2;

  private View viewAssociation3;

  private View viewAssociation4;

  private View viewAssociation5;

  private View viewAssociation6;

  private View viewAssociation7;

  private View viewAssociation8;

  @UiThread
  public AssociationsView_ViewBinding(AssociationsView target) {
    this(target, target);
  }

  @UiThread
  public AssociationsView_ViewBinding(final AssociationsView target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the source view; the text names both the field and the
    // click method that need it.
    view = Utils.findRequiredView(source, R.id.association_1, "field 'associationView1' and method 'onViewClick'");
    // Throws if the view found is not an AssociationView, so every slot field has the expected
    // type.
    target.associationView1 = Utils.castView(view, R.id.association_1, "field 'associationView1'", AssociationView.class);
    viewAssociation1 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled, so a fast double tap reports one item.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and onViewClick uses its id to choose the list index.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.association_2, "field 'associationView2' and method 'onViewClick'");
    target.associationView2 = Utils.castView(view, R.id.association_2, "field 'associationView2'", AssociationView.class);
    viewAssociation2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.association_3, "field 'associationView3' and method 'onViewClick'");
    target.associationView3 = Utils.castView(view, R.id.association_3, "field 'associationView3'", AssociationView.class);
    viewAssociation3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.association_4, "field 'associationView4' and method 'onViewClick'");
    target.associationView4 = Utils.castView(view, R.id.association_4, "field 'associationView4'", AssociationView.class);
    viewAssociation4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.association_5, "field 'associationView5' and method 'onViewClick'");
    target.associationView5 = Utils.castView(view, R.id.association_5, "field 'associationView5'", AssociationView.class);
    viewAssociation5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.association_6, "field 'associationView6' and method 'onViewClick'");
    target.associationView6 = Utils.castView(view, R.id.association_6, "field 'associationView6'", AssociationView.class);
    viewAssociation6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.association_7, "field 'associationView7' and method 'onViewClick'");
    target.associationView7 = Utils.castView(view, R.id.association_7, "field 'associationView7'", AssociationView.class);
    viewAssociation7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The last slot repeats the lookup, cast and listener setup used for the first.
    view = Utils.findRequiredView(source, R.id.association_8, "field 'associationView8' and method 'onViewClick'");
    target.associationView8 = Utils.castView(view, R.id.association_8, "field 'associationView8'", AssociationView.class);
    viewAssociation8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociationsView target = this.target;
    // A second unbind call throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target's slot fields are null, so setAssociations skips every slot.
    target.associationView1 = null;
    target.associationView2 = null;
    target.associationView3 = null;
    target.associationView4 = null;
    target.associationView5 = null;
    target.associationView6 = null;
    target.associationView7 = null;
    target.associationView8 = null;

    // Removing each listener releases its captured reference to the target, and clearing the field
    // lets the slot view go.
    viewAssociation1.setOnClickListener(null);
    viewAssociation1 = null;
    viewAssociation2.setOnClickListener(null);
    viewAssociation2 = null;
    viewAssociation3.setOnClickListener(null);
    viewAssociation3 = null;
    viewAssociation4.setOnClickListener(null);
    viewAssociation4 = null;
    viewAssociation5.setOnClickListener(null);
    viewAssociation5 = null;
    viewAssociation6.setOnClickListener(null);
    viewAssociation6 = null;
    viewAssociation7.setOnClickListener(null);
    viewAssociation7 = null;
    viewAssociation8.setOnClickListener(null);
    viewAssociation8 = null;
  }
}
