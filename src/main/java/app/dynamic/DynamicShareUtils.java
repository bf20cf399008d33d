/*
 * Parses and classifies dynamic content stored as URL-encoded JSON. Each method URL-decodes the
 * string first. The two predicates read the dynamicType field and compare it with teamShare or
 * activityShare, and isShareDyn is true when either one matches. Parse errors are swallowed
 * instead of thrown: the predicates return false, and parseShareDyn returns a new empty
 * ShareDynModel.
 */
package app.dynamic;

import com.alibaba.fastjson.JSON;
import com.wx.lorvotix.core.common.share.ShareDynModel;
import com.wx.lorvotix.http.UrlUtils;

import org.json.JSONObject;

public class DynamicShareUtils {

    public static final String TEAM_SHARE = "teamShare";
    public static final String ACTIVITY_SHARE = "activityShare";

    public static ShareDynModel parseShareDyn(String shareContent) {
        try {
            // Stored content is URL-encoded, as the share checks below read it.
            ShareDynModel shareModel = JSON.parseObject(UrlUtils.urlDecode(shareContent), ShareDynModel.class);
            return shareModel;
        } catch (Exception e) {
            e.printStackTrace();
            return new ShareDynModel();
        }
    }

    /**
     * Each check decodes and parses the content on its own, so a non-activity share is parsed
     * twice.
     */
    public static boolean isShareDyn(String dynContent){
            return isActivityShare(dynContent) || isTeamShare(dynContent);
    }

    public static boolean isActivityShare(String dynContent) {

        try {
            String decodeContent = UrlUtils.urlDecode(dynContent);
            JSONObject contentJson = new JSONObject(decodeContent);
            // optString gives an empty string when the field is missing, so the comparison below
            // sees no null and yields false.
            String dynType = contentJson.optString("dynamicType");
            if(dynType.equals(ACTIVITY_SHARE)){
                return true;
            }
            return false;
        }catch (Exception e){
            return false;
        }

    }

    public static boolean isTeamShare(String dynContent){
        try {
            String decodeContent = UrlUtils.urlDecode(dynContent);
            JSONObject contentJson = new JSONObject(decodeContent);
            String dynType = contentJson.optString("dynamicType");
            if(dynType.equals(TEAM_SHARE)){
                return true;
            }
            return false;
        }catch (Exception e){
            return false;
        }

    }
}
