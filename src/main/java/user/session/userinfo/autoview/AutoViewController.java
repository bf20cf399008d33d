/*
 * Builds a form from server-described categories and reads user input back from it. render clears
 * the container and, for each category, adds a title and then one BaseItemView per JSON item,
 * picked by field_code through ItemFieldType. The six province/city/district fields get no view
 * and are kept in itemModels instead. validate runs every view's check, and collectValues turns
 * the views into request parameters. Each view's index in itemViews is also its activity request
 * code, which onActivityResult uses to send picked images, files or selections back to that view.
 * clear drops the views, the models and the activity; pending upload callbacks then do nothing.
 */
package user.session.userinfo.autoview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseActivity;
import com.wx.lorvotix.core.common.imageupload.ImageResourceModel;
import com.wx.lorvotix.core.user.userinfo.autoview.ItemModel;
import com.wx.lorvotix.core.user.userinfo.autoview.itemview.AddressItemView;
import com.wx.lorvotix.core.user.userinfo.autoview.itemview.BaseItemView;
import com.wx.lorvotix.core.user.userinfo.autoview.itemview.CheckBoxItemView;
import com.wx.lorvotix.core.user.userinfo.autoview.itemview.ClickItemView;
import com.wx.lorvotix.core.user.userinfo.autoview.itemview.DateItemView;
import com.wx.lorvotix.core.user.userinfo.autoview.itemview.FileUploadItemView;
import com.wx.lorvotix.core.user.userinfo.autoview.itemview.ImageUploadItemView;
import com.wx.lorvotix.core.user.userinfo.autoview.itemview.SingleChooseItemView;
import com.wx.lorvotix.core.user.userinfo.autoview.itemview.TextAreaItemView;
import com.wx.lorvotix.core.user.userinfo.autoview.itemview.TextItemView;
import com.wx.lorvotix.core.user.userinfo.model.UserInfoCategoryModel;

import app.util.ListUtil;
import imageupload.ImageUploader;
import imageupload.UploadCallback;
import speech.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自动生成表单的view
 */
public class AutoViewController {

  public static final String TAG = "AutoViewController";

  /**
   * 地址字段的数据,不单独创建view
   */
  public Map<String, ItemModel> itemModels = new HashMap<>();
  /**
   * 地址需要特殊处理
   */
  public static final String[] ADDRESS_FIELD_NAMES =
      new String[] { "province", "city", "district", "province_txt", "city_txt", "district_txt" };

  /**
   * 收货地址,用于跳转地址选择
   */
  public static final String[] DELIVERY_ADDRESS_FIELD_NAMES = new String[] { "delivery_address" };

  /**
   * 所有表单的view,添加了取值的功能
   */
  public List<BaseItemView> itemViews;

  @NonNull
  public LinearLayout container;
  @NonNull
  public LayoutInflater inflater;
  public BaseActivity activity;

  public AutoViewController(@NonNull BaseActivity activity, @IdRes int containerId) {
    this.activity = activity;
    // The container id must exist in the activity's current layout.
    this.container = activity.findViewById(containerId);
    this.itemViews = new ArrayList<>();
    this.inflater = LayoutInflater.from(activity);
  }

  /**
   * 验证界面的数据
   *
   * @return true 合法 false不合法
   */
  public boolean validate() {
    if (ListUtil.isNullOrEmpty(itemViews)) return true;
    // The loop does not stop at the first failure, so every view's validate runs.
    boolean isValidate = true;
    for (BaseItemView itemView : itemViews) {
      boolean ret = itemView.validate();
      if (!ret) {
        isValidate = false;
      }
    }
    return isValidate;
  }

  /**
   * 释放资源
   */
  public void clear() {
    itemViews.clear();
    itemModels.clear();
    // Upload callbacks check for null and become no-ops once this runs.
    activity = null;
  }

  /**
   * 收集用户输入的数据
   *
   * @return map值
   */
  public Map<String, String> collectValues() {
    Map<String, String> params = new HashMap<>();
    if (ListUtil.isNullOrEmpty(itemViews)) {
      return params;
    }
    for (BaseItemView itemView : itemViews) {
      ItemModel itemModel = itemView.getData();
      // 其他特殊处理
      if (itemView instanceof CheckBoxItemView) {// 多选按钮特殊处理，后台需要接收数组
        // For example, value "a,b" with field name tags gives tags[0]=a and tags[1]=b. An empty
        // value gives tags[0]="".
        String[] valueStrs = itemModel.value.split(",");

        for (int i = 0; i < valueStrs.length; i++) {
          params.put(itemModel.field_name + "[" + i + "]", valueStrs[i]);
        }
      } else if (itemView instanceof AddressItemView) { // 地址特殊处理
        AddressItemView addressItemView = (AddressItemView) itemView;
        try {
          fillAddressValues(params, addressItemView);
        } catch (NullPointerException e) {
          e.printStackTrace();// 根据键值取不到，不存在需要填写的地址则跳过
        }
      } else {
        // 直接按照键值对处理
        params.put(itemModel.field_name, itemModel.value);
      }
    }
    return params;
  }

  /**
   * @param fieldName 字段名
   * @return 不是地址字段时为true
   */
  private boolean isCustomField(String fieldName) {
    // "address" itself is not listed, so the combined address item still gets a view.
    for (String str : ADDRESS_FIELD_NAMES) {
      if (str.equals(fieldName)) {
        return false;
      }
    }
    return true;
  }

  /**
   * 填地址字段
   *
   * @throws NullPointerException 取不到地址字段时
   */
  private void fillAddressValues(Map<String, String> params, AddressItemView addressItemView)
      throws NullPointerException {
    // Both strings are split on "-", and parts 0..2 are read as province, city, district. Each
    // holds these parts in that order, the district may be missing, and the parts must not
    // contain "-".
    String addressStr = addressItemView.addressText;
    String addressIdStr = addressItemView.addressCode;

    // If either string is empty, no address parameters are added.
    if (TextUtils.isEmpty(addressStr) || TextUtils.isEmpty(addressIdStr)) {
      return;
    }
    String[] ids = addressIdStr.split("-");
    String[] names = addressStr.split("-");

    ItemModel provinceItemModel = itemModels.get(ADDRESS_FIELD_NAMES[0]);
    ItemModel cityItemModel = itemModels.get(ADDRESS_FIELD_NAMES[1]);
    ItemModel districtItemModel = itemModels.get(ADDRESS_FIELD_NAMES[2]);

    ItemModel provinceTxtItemModel = itemModels.get(ADDRESS_FIELD_NAMES[3]);
    ItemModel cityTxtItemModel = itemModels.get(ADDRESS_FIELD_NAMES[4]);
    ItemModel districtTxtItemModel = itemModels.get(ADDRESS_FIELD_NAMES[5]);

    // Keys come from the stored models' field names. For example, code "11-1101" and text "A-B"
    // give province 11, city 1101, district "", province_txt A, city_txt B and district_txt "".
    params.put(provinceItemModel.field_name, ids[0]);
    params.put(cityItemModel.field_name, ids[1]);
    params.put(districtItemModel.field_name, ids.length > 2 ? ids[2] : "");

    params.put(provinceTxtItemModel.field_name, names[0]);
    params.put(cityTxtItemModel.field_name, names[1]);
    params.put(districtTxtItemModel.field_name, names.length > 2 ? names[2] : "");
  }

  /**
   * 渲染数据
   */
  public void render(List<UserInfoCategoryModel> categoryModels) {
    // Everything is cleared before the empty check, so empty input leaves an empty form.
    container.removeAllViews();
    itemViews.clear();
    itemModels.clear();
    if (ListUtil.isNullOrEmpty(categoryModels)) return;
    for (UserInfoCategoryModel categoryModel : categoryModels) {
      // 标题
      addTitle(categoryModel.getTitle());
      JSONObject itemSets = categoryModel.getItem();
      if (itemSets == null) continue;
      for (Map.Entry<String, Object> entry : itemSets.entrySet()) {
        // Values that are not JSON objects are logged and skipped.
        if (entry.getValue() instanceof JSONObject) {
          ItemModel itemModel = ((JSONObject) entry.getValue()).toJavaObject(ItemModel.class);
          if (isCustomField(entry.getKey())) {
            addItem(itemModel);
          } else {
            // A later category with the same key replaces the earlier model.
            itemModels.put(entry.getKey(), itemModel);
            Logger.debug(TAG, "无效的key，不创建view,key=" + entry.getKey());
          }
        } else {
          Logger.error(TAG, "value错误" + entry.getKey());
        }
      }
    }
  }

  private void addTitle(String title) {
    TextView titleView = (TextView) inflater.inflate(R.layout.view_userinfo_title, null, false);
    titleView.setText(title);
    container.addView(titleView);
  }

  private void addItem(ItemModel itemModel) {
    BaseItemView itemView = createItemView(ItemFieldType.createByType(itemModel.field_code),
        itemModel.field_name,
        itemViews.size());
    if (itemView != null) {
      itemView.setData(itemModel);
      container.addView(itemView);
      itemViews.add(itemView);
    } else {
      Logger.error(TAG, "错误的类型=" + itemModel.field_label);
    }
  }

  @Nullable
  private BaseItemView createItemView(@NonNull ItemFieldType type, String fieldName,
      int itemTag) {
    BaseItemView itemView = null;
    switch (type) {
      case NONE:
        break;
      case 普通文本:
        itemView = new TextItemView(activity, itemTag);
        break;
      case 单选:
        // A select field named delivery_address becomes a ClickItemView, which onActivityResult
        // fills from the "intent_data" extra.
        if (DELIVERY_ADDRESS_FIELD_NAMES[0].equals(fieldName)) {
          itemView = new ClickItemView(activity, itemTag);
        } else {
          itemView = new SingleChooseItemView(activity, itemTag);
        }
        break;
      case 日期:
        itemView = new DateItemView(activity, itemTag);
        break;
      case 多选:
        itemView = new CheckBoxItemView(activity, itemTag);
        break;
      case 文件选择:
        itemView = new FileUploadItemView(activity, itemTag);
        break;
      case 文本域:
        itemView = new TextAreaItemView(activity, itemTag);
        break;
      case 地址:
        itemView = new AddressItemView(activity, itemTag);
        break;
      case 图片选择:
        itemView = new ImageUploadItemView(activity, itemTag);
        break;
    }
    return itemView;
  }

  public boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    // 接收各个需要处理的界面
    if (resultCode == Activity.RESULT_OK
        && data != null
        && requestCode >= 0
        && requestCode < itemViews.size()) {
      BaseItemView itemView = itemViews.get(requestCode);
      if (itemView instanceof ImageUploadItemView) {
        ImageUploadItemView imageUploadItemView = (ImageUploadItemView) itemView;
        // 图片选取完毕
        List<String> imagePaths = com.zhihu.matisse.Matisse.obtainPathResult(data);
        //每个item处理自身传递过来的数据
        uploadImages(imagePaths, imageUploadItemView);
      } else if (itemView instanceof FileUploadItemView) {
        // 文件
        List<Uri> uris = new ArrayList<>();
        // Only the single Uri in data.getData() is uploaded.
        uris.add(data.getData());
        uploadFiles(uris, (FileUploadItemView) itemView);
      } else if (itemView instanceof ClickItemView) {
        // 单选界面
        String backDelivery = data.getStringExtra("intent_data");
        ((ClickItemView) itemView).setValue(backDelivery);
      } else {
        Logger.error(TAG, "不需要处理的code" + requestCode);
      }
      // Returns true even for view types that need no handling, which are only logged.
      return true;
    } else {
      Logger.error(TAG, "不需要处理的code" + requestCode);
      return false;
    }
  }

  /**
   * 上传图片
   */
  private void uploadImages(List<String> imagePaths, final ImageUploadItemView view) {
    activity.showProgressDialog("团正在上传" + view.getData().field_label + "…");

    ImageUploader.uploadCompressedPaths(imagePaths, new UploadCallback() {
      @Override
      public void onSuccess(List<ImageResourceModel> imageResourceModels) {
        // activity is null when clear() ran while the upload was pending.
        if (activity != null) {
          // 数据更新完毕 隐藏上传显示
          activity.dismissProgressDialog();
          if (!imageResourceModels.isEmpty()) {
            // Only the first uploaded result is used; an empty list is reported as a failure.
            view.setImageResourceModel(imageResourceModels.get(0));
          } else {
            activity.showMessage("上传失败");
          }
        }
      }

      @Override
      public void onFailure(Throwable throwable) {
        if (activity != null) {
          activity.showMessage("上传失败");
          activity.dismissProgressDialog();
        }
      }
    });
  }

  /**
   * 上传文件信息
   */
  private void uploadFiles(List<Uri> uris, final FileUploadItemView view) {
    // The progress text is the same whatever the field.
    activity.showProgressDialog("团队Logo上传中，请稍等...");

    ImageUploader.uploadUris(uris, false, new UploadCallback() {
      @Override public void onSuccess(List<ImageResourceModel> imageResourceModels) {
        if (activity != null) {
          // 数据更新完毕 隐藏上传显示
          activity.dismissProgressDialog();
          if (!imageResourceModels.isEmpty()) {
            view.setImageResourceModel(imageResourceModels.get(0));
          } else {
            activity.showMessage("上传失败");
          }
        }
      }

      @Override public void onFailure(Throwable throwable) {
        if (activity != null) {
          activity.showMessage("上传失败");
          activity.dismissProgressDialog();
        }
      }
    });
  }
}
