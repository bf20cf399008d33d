/*
 * Plain data holder for one goods record: public fields with matching getters and setters and no
 * logic. It is not Parcelable, so unlike the sibling models it cannot be passed as a Parcelable
 * extra. Times, links and most ids are kept as raw strings, and nothing here parses or checks
 * them.
 */
package com.wx.lorvotix.core.order.model;

import androidx.annotation.Keep;

@Keep
public class GoodsModel {

    public String head_photo_key;
    public String create_time;
    public String product_id;
    public String update_time;
    /**
     * Stored as int, so a value that was never set reads as 0 rather than null, and callers cannot
     * tell an absent value from a real zero.
     */
    public int refund_time;
    public String view_link;
    public String disclaimer;
    public int refund_mode;
    /**
     * start_time and end_time are free-form strings; comparing them as text only orders them
     * correctly if both use the same fixed-width format.
     */
    public String end_time;
    public String start_time;
    public String name;
    /**
     * The numeric id is an int, unlike product_id and match_goods_id, so an instance that never
     * received it reports 0.
     */
    public int id;
    public String summary;
    /**
     * type is a String here while MatchOrderModel and NewspaperTeamModel hold type as an int, so
     * values from these classes cannot be compared without converting one side.
     */
    public String type;
    public int status;
    public String cover_url;
    public String label_array_id;
    public String match_goods_id;

    public String getCover_url() {
        return cover_url;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getId() {
        return id;
    }

    public String getLabel_array_id() {
        return label_array_id;
    }

    public String getName() {
        return name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public int getRefund_mode() {
        return refund_mode;
    }

    public int getRefund_time() {
        return refund_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public String getType() {
        return type;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getView_link() {
        return view_link;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setHead_photo_key(String head_photo_key) {
        this.head_photo_key = head_photo_key;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLabel_array_id(String label_array_id) {
        this.label_array_id = label_array_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setView_link(String view_link) {
        this.view_link = view_link;
    }

    public void setRefund_mode(int refund_mode) {
        this.refund_mode = refund_mode;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setRefund_time(int refund_time) {
        this.refund_time = refund_time;
    }

    public String getHead_photo_key() {
        return head_photo_key;
    }

    public String getMatch_goods_id() {
        return match_goods_id;
    }

    public void setMatch_goods_id(String match_goods_id) {
        this.match_goods_id = match_goods_id;
    }
}
