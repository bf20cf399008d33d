/*
 * Receives an upload's outcome: the server's image resource list on success, or the error.
 */
package imageupload;

import com.wx.lorvotix.core.common.imageupload.ImageResourceModel;

import java.util.List;

public interface UploadCallback {

    void onSuccess(List<ImageResourceModel> imageResource);

    void onFailure(Throwable e);

}
