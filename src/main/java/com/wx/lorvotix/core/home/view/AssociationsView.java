/*
 * Lays out eight fixed AssociationView slots. setAssociations fills them in list order, shows the
 * filled ones and hides the rest. Clicks are mapped from the slot id back to the item at the same
 * list index and passed to OnItemClickListener. The slot fields are set in onFinishInflate, so
 * calling setAssociations before inflation leaves every slot unchanged.
 */
package com.wx.lorvotix.core.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.home.model.AssociationBean;

import java.util.Iterator;
import java.util.List;

/**
 * 协会卡片视图
 */

public class AssociationsView extends LinearLayout {
    @BindView(R.id.association_1)
    AssociationView associationView1;
    @BindView(R.id.association_2)
    AssociationView associationView2;
    @BindView(R.id.association_3)
    AssociationView associationView3;
    @BindView(R.id.association_4)
    AssociationView associationView4;
    @BindView(R.id.association_5)
    AssociationView associationView5;
    @BindView(R.id.association_6)
    AssociationView associationView6;
    @BindView(R.id.association_7)
    AssociationView associationView7;
    @BindView(R.id.association_8)
    AssociationView associationView8;

    /**
     * Holds the same list that was passed in, not a copy. Later changes to that list affect which
     * item a click reports, but not the cards already shown.
     */
    List<AssociationBean> associations;
    /**
     * May stay null; clicks are then dropped.
     */
    OnItemClickListener onItemClickListener;

    public AssociationsView(Context context) {
        super(context);
    }

    public AssociationsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AssociationsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Example: 3 items fill slots 1–3 and hide slots 4–8. Items beyond the eighth are never shown,
     * and an empty list hides all eight slots.
     */
    public void setAssociations(@NonNull List<AssociationBean> associations) {
        this.associations = associations;
        int idx = 0;
        Iterator<AssociationBean> iterator = associations.iterator();
        AssociationView associationView = null;
        // idx picks the slot through the switch, while the iterator moves only when a slot takes
        // an item. Slot order therefore matches list order.
        while (idx < 8) {
            switch (idx) {
                case 0:
                    associationView = associationView1;
                    break;
                case 1:
                    associationView = associationView2;
                    break;
                case 2:
                    associationView = associationView3;
                    break;
                case 3:
                    associationView = associationView4;
                    break;
                case 4:
                    associationView = associationView5;
                    break;
                case 5:
                    associationView = associationView6;
                    break;
                case 6:
                    associationView = associationView7;
                    break;
                case 7:
                    associationView = associationView8;
                    break;
            }
            // A slot is null before inflation; it is then skipped and the iterator is not
            // advanced.
            if (associationView != null) {
                if (iterator.hasNext()) {
                    AssociationBean associationBean = iterator.next();
                    associationView.setVisibility(View.VISIBLE);
                    associationView.bind(associationBean);
                } else {
                    // GONE removes an unused slot from the layout, so it takes no space and cannot
                    // be clicked.
                    associationView.setVisibility(View.GONE);
                }
            }
            idx++;
        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);
    }

    public interface OnItemClickListener {
        void onItemClick(AssociationBean associationBean);
    }

    @OnClick({R.id.association_1, R.id.association_2, R.id.association_3, R.id.association_4, R.id.association_5, R.id.association_6, R.id.association_7, R.id.association_8})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.association_1:
                if (associations != null && onItemClickListener != null && associations.size() > 0) {
                    onItemClickListener.onItemClick(associations.get(0));
                }
                break;
            case R.id.association_2:
                if (associations != null && onItemClickListener != null && associations.size() > 1) {
                    onItemClickListener.onItemClick(associations.get(1));
                }
                break;
            case R.id.association_3:
                if (associations != null && onItemClickListener != null && associations.size() > 2) {
                    onItemClickListener.onItemClick(associations.get(2));
                }
                break;
            case R.id.association_4:
                if (associations != null && onItemClickListener != null && associations.size() > 3) {
                    onItemClickListener.onItemClick(associations.get(3));
                }
                break;
            case R.id.association_5:
                if (associations != null && onItemClickListener != null && associations.size() > 4) {
                    onItemClickListener.onItemClick(associations.get(4));
                }
                break;
            case R.id.association_6:
                if (associations != null && onItemClickListener != null && associations.size() > 5) {
                    onItemClickListener.onItemClick(associations.get(5));
                }
                break;
            case R.id.association_7:
                if (associations != null && onItemClickListener != null && associations.size() > 6) {
                    onItemClickListener.onItemClick(associations.get(6));
                }
                break;
            case R.id.association_8:
                if (associations != null && onItemClickListener != null && associations.size() > 7) {
                    onItemClickListener.onItemClick(associations.get(7));
                }
                break;
        }
    }

    /**
     * Passing null stops click delivery.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
