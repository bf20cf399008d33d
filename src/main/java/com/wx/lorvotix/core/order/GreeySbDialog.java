/*
 * Shows a bottom popup where the user either taps one of the preset greeting lines or types a
 * message, then sends it to a caller-supplied StringListener. newInstance puts the url into the
 * arguments bundle, and onCreate reads it back. setName and setListener must both be called before
 * the dialog is shown. onCreateDialog copies name into the title view only once, and a send click
 * calls listener directly. Tapping a preset row only fills the text view; nothing is sent until
 * the send button is pressed.
 */
package com.wx.lorvotix.core.order;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.order.view.BottomPopupDialog;

import app.date.StringListener;
import app.find.site.ViewHolder;

public class GreeySbDialog extends AppCompatDialogFragment implements View.OnClickListener {

    public TextView nameTv;
    public String url = "";
    public String name = "";
    public LinearLayout contentLayout;
    public TextView contentEt;
    public TextView sendTv;
    public static final String[] presetMessages = {
            "你经常在这里玩吗？下次PK一下呗~",
            "初来乍到，请多指教！",
            "你第一次来这里吧？我可以罩你呦！",
            "我也经常来玩，聊聊呗~",
    };

    public StringListener listener;
    public void setListener(StringListener listener) {
        this.listener = listener;
    }

    /**
     * Inflates one row for the given text. The row's click handler captures that text and
     * overwrites whatever contentEt holds, so picking a second preset replaces the first rather
     * than appending to it.
     */
    private void addItem(String text) {
        ViewHolder holder = new ViewHolder(getActivity(), R.layout.lv_greey_sb_item);
        holder.setText(R.id.tvData, text);
        holder.setOnClickListener(R.id.llItem, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentEt.setText(text);
            }
        });
        contentLayout.addView(holder.getView());
    }

    public static GreeySbDialog newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        GreeySbDialog dialog = new GreeySbDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void onClick(View v) {
        // Input that is only whitespace counts as empty, so a toast is shown and nothing is sent.
        // Otherwise the untrimmed text goes to the listener, and the dialog stays open.
        if (v.getId() == R.id.tvSend) {
            if (TextUtils.isEmpty(contentEt.getText().toString().trim())) {
                MyApplicationLike.getInstance().showToast("请输入发送的消息!");
                return;
            }
            listener.onResult(contentEt.getText().toString());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments().getString("url");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_greey_sb, null);
        nameTv = view.findViewById(R.id.tv_name);
        nameTv.setText(name);
        contentLayout = view.findViewById(R.id.LLContent);
        sendTv = view.findViewById(R.id.tvSend);
        contentEt = view.findViewById(R.id.etContent);
        sendTv.setOnClickListener(this);
        // Rows are appended in array order, so they appear top to bottom as listed in
        // presetMessages.
        for (int i = 0; i < presetMessages.length; i++) {
            addItem(presetMessages[i]);
        }
        return new BottomPopupDialog(getActivity()).setView(view).create();
    }
}
