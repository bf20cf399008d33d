/*
 * Holds one page of grouped sport records together with the total page count. Each group pairs a
 * title and tag with its own list of SportRecordModel entries, so callers read the groups in list
 * order and each group's records in its dataList order.
 */
package com.wx.lorvotix.core.sports.moment.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class MyMomentumFreeBean implements Serializable {

    /**
     * Number of pages available in total, kept separately from the groups carried in this one
     * page.
     */
    public int totalPage;

    public List<ListBean> list;

    /**
     * One titled group of records. The tag is stored alongside the title but is not used by
     * anything shown here.
     */
    @Keep
    public static class ListBean {

        public String title;

        public List<SportRecordModel> dataList;
        public String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<SportRecordModel> getDataList() {
            return dataList;
        }

        public void setDataList(List<SportRecordModel> dataList) {
            this.dataList = dataList;
        }

        /**
         * Output includes the title and the record list's own string form, but leaves out the tag.
         */
        @Override
        public String toString() {
            return "listBean{" +
                    "title='" + title + '\'' +
                    ", dataList=" + dataList +
                    '}';
        }

    }


    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

}
