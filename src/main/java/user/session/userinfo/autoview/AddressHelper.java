/*
 * Joins province, city and district parts into "-"-separated strings. buildAreaValues takes
 * AreaModel objects and returns names and ids. buildAddressValues takes form ItemModels: it joins
 * the values of the three plain fields into the first string and the three _txt fields into the
 * second. injectAddressItem reads those six fields from a category's item JSON and adds one
 * combined address item holding both joined strings.
 */
package user.session.userinfo.autoview;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wx.lorvotix.core.common.city.model.AreaModel;
import com.wx.lorvotix.core.user.userinfo.autoview.ItemModel;
import com.wx.lorvotix.core.user.userinfo.model.UserInfoCategoryModel;

/**
 * 地址信息拼接
 */

public class AddressHelper {

  /**
   * 拼接地区名称和地区id,以"-"分隔
   */
  @NonNull
  public static String[] buildAreaValues(AreaModel province, AreaModel city, AreaModel district) {
    // Null parts are skipped, and "-" is added only after an earlier part. For example, province
    // null, city A with id 2 and district B with id 3 give {"A-B","2-3"}; all null gives two empty
    // strings.
    StringBuilder address = new StringBuilder();
    StringBuilder addressId = new StringBuilder();
    // 名字
    if (province != null) {
      address.append(province.getAreaname());
      addressId.append(province.getAreaId());
    }

    if (city != null) {
      // The name length alone decides the separator, and the id string gets one at the same time.
      if (address.length() > 0) {
        address.append("-");
        addressId.append("-");
      }
      address.append(city.getAreaname());
      addressId.append(city.getAreaId());
    }

    if (district != null) {
      if (address.length() > 0) {
        address.append("-");
        addressId.append("-");
      }
      address.append(district.getAreaname());
      addressId.append(district.getAreaId());
    }

    return new String[] { address.toString(), addressId.toString() };
  }

  /**
   * 拼接地址字段的值,以"-"分隔
   */
  @NonNull
  public static String[] buildAddressValues(ItemModel provinceItemModel, ItemModel
      cityItemModel, ItemModel districtItemModel,
      ItemModel provinceTxtItemModel, ItemModel cityTxtItemModel,
      ItemModel districtTxtItemModel) {
    // Unlike buildAreaValues, the two strings are built separately, each with its own separator
    // check, so they can hold different numbers of parts. For example, province 10, city 20 and
    // only province_txt A give {"10-20","A"}. A model whose value is null is appended as the text
    // "null".
    StringBuilder address = new StringBuilder();
    StringBuilder addressId = new StringBuilder();
    if (provinceItemModel != null) {
      address.append(provinceItemModel.value);
    }
    if (provinceTxtItemModel != null) {
      addressId.append(provinceTxtItemModel.value);
    }

    if (cityItemModel != null) {
      if (address.length() > 0) {
        address.append("-");
      }
      address.append(cityItemModel.value);
    }

    if (cityTxtItemModel != null) {
      if (addressId.length() > 0) {
        addressId.append("-");
      }
      addressId.append(cityTxtItemModel.value);
    }

    if (districtItemModel != null) {
      if (address.length() > 0) {
        address.append("-");
      }
      address.append(districtItemModel.value);
    }

    if (districtTxtItemModel != null) {
      if (addressId.length() > 0) {
        addressId.append("-");
      }
      addressId.append(districtTxtItemModel.value);
    }

    return new String[] { address.toString(), addressId.toString() };
  }


  public static void injectAddressItem(UserInfoCategoryModel userInfoCategoryModel) {
    if (userInfoCategoryModel == null) return;
    JSONObject itemJson = userInfoCategoryModel.getItem();
    if (itemJson == null) return;

    // A missing key gives a null model, which the builders skip.
    ItemModel provinceItemModel = itemJson.getObject("province", ItemModel.class);
    ItemModel cityItemModel = itemJson.getObject("city", ItemModel.class);

    ItemModel districtItemModel = itemJson.getObject("district", ItemModel.class);

    ItemModel provinceTxtItemModel = itemJson.getObject("province_txt", ItemModel.class);
    ItemModel cityTxtItemModel = itemJson.getObject("city_txt", ItemModel.class);
    ItemModel districtTxtItemModel = itemJson.getObject("district_txt", ItemModel.class);


    String[] values = buildAddressValues(provinceItemModel, cityItemModel, districtItemModel,
        provinceTxtItemModel, cityTxtItemModel, districtTxtItemModel);

    ItemModel itemModel = new ItemModel();
    // The key is the address type's first code, "address", so AutoViewController.render builds an
    // AddressItemView for this item.
    itemModel.field_code = ItemFieldType.地址.filedTypes[0];
    itemModel.field_name = "my_address";
    // The required flag is copied from the province field, and is 0 when there is none.
    itemModel.is_must = provinceItemModel != null ? provinceItemModel.is_must : 0;
    itemModel.field_label = "所在地区";
    // value holds the joined plain fields and default_val the joined _txt fields.
    itemModel.value = values[0];
    itemModel.default_val = values[1];
    itemModel.hint = "请选择地区";
    // The item JSON is changed in place, and any existing "address" entry is overwritten. The six
    // source fields stay, so render still stores them in itemModels.
    itemJson.put(ItemFieldType.地址.filedTypes[0], JSON.toJSON(itemModel));
  }
}
