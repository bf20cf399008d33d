/*
 * Describes one order with an optional sub-order: ids, payment tokens for each, names, prices as
 * strings, a countdown in seconds, enrollment entries and evaluation entries. Besides plain
 * accessors it derives two flags, isEvaluation from is_evaluation and isGroupOrder from
 * goods_son_type, and maps a numeric type code to a short text code in getTypeStr. writeToParcel
 * and the Parcel constructor must list fields in the same order, and the two nested lists rely on
 * EnrollFieldModel.CREATOR and OrderEvaluateModel.CREATOR. fastjson annotations keep the derived
 * methods out of JSON input and output.
 */
package com.wx.lorvotix.core.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

@Keep
public class MatchOrderModel implements Parcelable {

    public String order_id;
    public String goods_id;
    public String yid;
    public int type;
    public int status;
    /**
     * Nothing in this class ties statusTxt to status; both are stored and parcelled separately, so
     * setting one does not update the other.
     */
    public String statusTxt;
    /**
     * Kept as text; nothing here parses it or relates it to end_seconds.
     */
    public String pay_deadline_time;
    public String pay_batch_token; // 支付token
    public String order_son_id;
    public String goods_son_id;
    public String son_pay_batch_token; // 子订单支付token

    public String product_id;
    public String name;
    public String son_name;
    public String start_time;
    public String price;
    public String total_price;
    public int scanCount;
    /**
     * The value is a snapshot; nothing in this class counts it down, so it goes stale after the
     * object is built or unparcelled.
     */
    public int end_seconds; // 相距中止时间的秒数
    public String view_link;
    public int goods_son_type; // 2 拼团
    /**
     * Both lists stay null unless set or unparcelled from a non-null list; writeTypedList writes
     * null as a marker and createTypedArrayList returns null for it, so null survives a round
     * trip.
     */
    public List<EnrollFieldModel> enroll_info; // 用户报名信息
    public int is_evaluation;// 已评标：0为未评论，1为已评论
    public List<OrderEvaluateModel> evaluateTxt; // 评论内容,具体内容 见 OrderEvaluateModel


    public int getEnd_seconds() {
        return end_seconds;
    }

    public List<EnrollFieldModel> getEnroll_info() {
        return enroll_info;
    }

    public List<OrderEvaluateModel> getEvaluateTxt() {
        return evaluateTxt;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_son_id() {
        return goods_son_id;
    }

    public int getGoods_son_type() {
        return goods_son_type;
    }

    public int getIs_evaluation() {
        return is_evaluation;
    }

    public String getName() {
        return name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_son_id() {
        return order_son_id;
    }

    public String getPay_batch_token() {
        return pay_batch_token;
    }

    public String getPay_deadline_time() {
        return pay_deadline_time;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public int getScanCount() {
        return scanCount;
    }

    public String getSon_name() {
        return son_name;
    }

    public String getSon_pay_batch_token() {
        return son_pay_batch_token;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusTxt() {
        return statusTxt;
    }

    public String getTotal_price() {
        return total_price;
    }

    public int getType() {
        return type;
    }

    public String getView_link() {
        return view_link;
    }

    public String getYid() {
        return yid;
    }

    /**
     * fastjson would otherwise treat an is-prefixed method as a boolean property named evaluation;
     * the annotation keeps it out in both directions. Only exactly 1 counts: an is_evaluation of
     * 0, 2 or -1 returns false.
     */
    @JSONField(serialize = false, deserialize = false)
    public boolean isEvaluation() {
        return is_evaluation == 1;
    }

    /**
     * Only goods_son_type 2 returns true; an instance that never received the field holds 0 and
     * returns false.
     */
    @JSONField(serialize = false, deserialize = false)
    public boolean isGroupOrder() {
        return goods_son_type == 2;
    }

    public void setEnd_seconds(int end_seconds) {
        this.end_seconds = end_seconds;
    }

    public void setEnroll_info(List<EnrollFieldModel> enroll_info) {
        this.enroll_info = enroll_info;
    }

    public void setEvaluateTxt(List<OrderEvaluateModel> evaluateTxt) {
        this.evaluateTxt = evaluateTxt;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_son_id(String goods_son_id) {
        this.goods_son_id = goods_son_id;
    }

    public void setGoods_son_type(int goods_son_type) {
        this.goods_son_type = goods_son_type;
    }

    public void setIs_evaluation(int is_evaluation) {
        this.is_evaluation = is_evaluation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_son_id(String order_son_id) {
        this.order_son_id = order_son_id;
    }

    public void setPay_batch_token(String pay_batch_token) {
        this.pay_batch_token = pay_batch_token;
    }

    public void setPay_deadline_time(String pay_deadline_time) {
        this.pay_deadline_time = pay_deadline_time;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setScanCount(int scanCount) {
        this.scanCount = scanCount;
    }

    public void setSon_name(String son_name) {
        this.son_name = son_name;
    }

    public void setSon_pay_batch_token(String son_pay_batch_token) {
        this.son_pay_batch_token = son_pay_batch_token;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusTxt(String statusTxt) {
        this.statusTxt = statusTxt;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setView_link(String view_link) {
        this.view_link = view_link;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }

    /**
     * Uses the argument, not the type field, so callers pass the code they want, for example
     * getTypeStr(getType()). Codes 1 to 6 map to the six strings below; anything else, such as 0
     * or 7, returns the empty string assigned first. Example: 5 gives "hyk".
     */
    @JSONField(serialize = false, deserialize = false)
    public String getTypeStr(int type) {
        String typeStr = "";
        if (type == 1) {
            typeStr = "cz";
        } else if (type == 2) {
            typeStr = "hd";
        } else if (type == 3) {
            typeStr = "ss";
        } else if (type == 4) {
            typeStr = "px";
        } else if (type == 5) {
            typeStr = "hyk";
        } else if (type == 6) {
            typeStr = "czk";
        }
        return typeStr;
    }

    /**
     * Lists 17 of the 24 fields; statusTxt, product_id, price, total_price, view_link,
     * goods_son_type and evaluateTxt do not appear, and enroll_info prints through each element's
     * own toString.
     */
    @Override
    public String toString() {
        return "OrderMatchDetailsBean{" +
                "order_id='" + order_id + '\'' +
                ", goods_id='" + goods_id + '\'' +
                ", yid='" + yid + '\'' +
                ", type=" + type +
                ", status=" + status +
                ", pay_deadline_time='" + pay_deadline_time + '\'' +
                ", pay_batch_token='" + pay_batch_token + '\'' +
                ", order_son_id='" + order_son_id + '\'' +
                ", goods_son_id='" + goods_son_id + '\'' +
                ", son_pay_batch_token='" + son_pay_batch_token + '\'' +
                ", is_evaluation=" + is_evaluation +
                ", name='" + name + '\'' +
                ", son_name='" + son_name + '\'' +
                ", start_time='" + start_time + '\'' +
                ", scanCount=" + scanCount +
                ", end_seconds=" + end_seconds +
                ", enroll_info=" + enroll_info +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format, order_id first and goods_son_type last, and the Parcel
     * constructor reads in exactly this sequence; a new field must go into both methods at the
     * same position, or every later read picks up the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.order_id);
        dest.writeString(this.goods_id);
        dest.writeString(this.yid);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
        dest.writeString(this.statusTxt);
        dest.writeString(this.pay_deadline_time);
        dest.writeString(this.pay_batch_token);
        dest.writeString(this.order_son_id);
        dest.writeString(this.goods_son_id);
        dest.writeString(this.son_pay_batch_token);
        dest.writeString(this.product_id);
        // is_evaluation is written between product_id and name, not where it is declared; the
        // reader mirrors this, so keep the two methods in step rather than following declaration
        // order.
        dest.writeInt(this.is_evaluation);
        dest.writeString(this.name);
        dest.writeString(this.son_name);
        dest.writeString(this.start_time);
        dest.writeInt(this.scanCount);
        dest.writeInt(this.end_seconds);
        dest.writeString(this.price);
        dest.writeString(this.total_price);
        dest.writeString(this.view_link);
        // writeTypedList calls each element's writeToParcel in turn; a null list is written as -1
        // and read back as null.
        dest.writeTypedList(this.enroll_info);
        dest.writeTypedList(this.evaluateTxt);
        dest.writeInt(this.goods_son_type);
    }

    public MatchOrderModel() {
    }

    public MatchOrderModel(Parcel in) {
        this.order_id = in.readString();
        this.goods_id = in.readString();
        this.yid = in.readString();
        this.type = in.readInt();
        this.status = in.readInt();
        this.statusTxt = in.readString();
        this.pay_deadline_time = in.readString();
        this.pay_batch_token = in.readString();
        this.order_son_id = in.readString();
        this.goods_son_id = in.readString();
        this.son_pay_batch_token = in.readString();
        this.product_id = in.readString();
        this.is_evaluation = in.readInt();
        this.name = in.readString();
        this.son_name = in.readString();
        this.start_time = in.readString();
        this.scanCount = in.readInt();
        this.end_seconds = in.readInt();
        this.price = in.readString();
        this.total_price = in.readString();
        this.view_link = in.readString();
        // Each element type's CREATOR rebuilds the entries, and the list comes back as a new
        // ArrayList built from the parcel.
        this.enroll_info = in.createTypedArrayList(EnrollFieldModel.CREATOR);
        this.evaluateTxt = in.createTypedArrayList(OrderEvaluateModel.CREATOR);
        // goods_son_type was written last, so it must be read last; reading it anywhere else would
        // corrupt it and with it the result of isGroupOrder after unparcelling.
        this.goods_son_type = in.readInt();
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an array of nulls
     * of the requested size.
     */
    public static final Creator<MatchOrderModel> CREATOR = new Creator<MatchOrderModel>() {
        @Override
        public MatchOrderModel createFromParcel(Parcel source) {
            return new MatchOrderModel(source);
        }

        @Override
        public MatchOrderModel[] newArray(int size) {
            return new MatchOrderModel[size];
        }
    };
}
