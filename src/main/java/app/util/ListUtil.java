/*
 * Helpers for lists: a deep copy through Java serialization, two extractors that collect
 * getFilepath() from attachment beans, and two emptiness checks that differ only in how they treat
 * null.
 */
package app.util;

import com.wx.lorvotix.core.find.FileListBean;
import com.wx.lorvotix.core.order.model.EnrollAttachmentModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ListUtil {

    /**
     * The list is written out and read back, so the list and every element must be Serializable.
     * Any failure is printed and gives a new empty ArrayList, which looks the same as copying an
     * empty source.
     */
    public static <E> List<E> deepCopy(List<E> src) {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            List<E> dest = (List<E>) in.readObject();
            return dest;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }



    public static List<String> extractEnrollFilePaths(List<EnrollAttachmentModel> imagesBean) {
        List<String> imagePathList = new ArrayList<>();
        // A null or empty input gives an empty result. Otherwise paths are added in list order,
        // null paths included.
        if (imagesBean != null && imagesBean.size() > 0) {
            for (EnrollAttachmentModel image : imagesBean) {
                imagePathList.add(image.getFilepath());
            }
        }
        return imagePathList;
    }

    public static List<String> extractFilePaths(List<FileListBean> imagesBean) {
        List<String> imagePathList = new ArrayList<>();
        if (imagesBean != null && imagesBean.size() > 0) {
            for (FileListBean image : imagesBean) {
                imagePathList.add(image.getFilepath());
            }
        }
        return imagePathList;
    }

    /**
     * True for null or empty.
     */
    public static <T> boolean isNullOrEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }



    /**
     * Unlike isNullOrEmpty, null gives false, so only a non-null list with no elements counts.
     */
    public static <T> boolean isEmptyList(List<T> list) {
        return list != null && list.size() == 0;
    }
}
