/*
 * Resolves this app's layouts to their binding classes and back. A layout resource id is first
 * turned into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the
 * root view's tag and constructs the matching binding. getLayoutId goes the other way, from a tag
 * string to the resource id, through InnerLayoutIdLookup. convertBrIdToString names binding
 * variable ids from InnerBrLookup, and collectDependencies hands back four further mappers. All
 * tables are filled once in static initializers, and for any layout the index constant, the lookup
 * put, the switch case and the tag string must be changed together.
 */
package com.torvatro.ztbzmfd;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvatro.ztbzmfd.databinding.ActivityAboutUsBindingImpl;
import com.torvatro.ztbzmfd.databinding.ActivityCollectExpressionListBindingImpl;
import com.torvatro.ztbzmfd.databinding.ActivityCollectWallpaperListBindingImpl;
import com.torvatro.ztbzmfd.databinding.ActivityContactUsBindingImpl;
import com.torvatro.ztbzmfd.databinding.ActivityCreateAccountBindingImpl;
import com.torvatro.ztbzmfd.databinding.ActivityExpressionDetailBindingImpl;
import com.torvatro.ztbzmfd.databinding.ActivityFragmentBindingImpl;
import com.torvatro.ztbzmfd.databinding.ActivityInfoBindingImpl;
import com.torvatro.ztbzmfd.databinding.ActivityLoginAccountBindingImpl;
import com.torvatro.ztbzmfd.databinding.ActivityLoginAccountNewBindingImpl;
import com.torvatro.ztbzmfd.databinding.ActivityLoginBindingImpl;
import com.torvatro.ztbzmfd.databinding.ActivityLoginPhoneBindingImpl;
import com.torvatro.ztbzmfd.databinding.ActivityMainBindingImpl;
import com.torvatro.ztbzmfd.databinding.ActivityPreviewBindingImpl;
import com.torvatro.ztbzmfd.databinding.ActivitySettingSimpleBindingImpl;
import com.torvatro.ztbzmfd.databinding.ActivitySimpleBindingImpl;
import com.torvatro.ztbzmfd.databinding.ActivitySuggestionBindingImpl;
import com.torvatro.ztbzmfd.databinding.ActivityTabBindingImpl;
import com.torvatro.ztbzmfd.databinding.ActivityTitleListBindingImpl;
import com.torvatro.ztbzmfd.databinding.ActivityWallpaperDetailBindingImpl;
import com.torvatro.ztbzmfd.databinding.ActivityWallpaperListBindingImpl;
import com.torvatro.ztbzmfd.databinding.ActivityWebviewBindingImpl;
import com.torvatro.ztbzmfd.databinding.AdapterBannerHomeBindingImpl;
import com.torvatro.ztbzmfd.databinding.AdapterDataSelectBindingImpl;
import com.torvatro.ztbzmfd.databinding.AdapterExpressionBindingImpl;
import com.torvatro.ztbzmfd.databinding.AdapterImgBindingImpl;
import com.torvatro.ztbzmfd.databinding.AdapterItemPagerBindingImpl;
import com.torvatro.ztbzmfd.databinding.AdapterSelectSetBindingImpl;
import com.torvatro.ztbzmfd.databinding.AdapterTypeBindingImpl;
import com.torvatro.ztbzmfd.databinding.DialogCommonBindingImpl;
import com.torvatro.ztbzmfd.databinding.DialogDataPickerBindingImpl;
import com.torvatro.ztbzmfd.databinding.DialogDataSelectBindingImpl;
import com.torvatro.ztbzmfd.databinding.DialogPermissionBindingImpl;
import com.torvatro.ztbzmfd.databinding.DialogSetSelectBindingImpl;
import com.torvatro.ztbzmfd.databinding.DialogTipBindingImpl;
import com.torvatro.ztbzmfd.databinding.Fragment2BindingImpl;
import com.torvatro.ztbzmfd.databinding.Fragment3BindingImpl;
import com.torvatro.ztbzmfd.databinding.Fragment4BindingImpl;
import com.torvatro.ztbzmfd.databinding.FragmentHomeBindingImpl;
import com.torvatro.ztbzmfd.databinding.FragmentListBindingImpl;
import com.torvatro.ztbzmfd.databinding.FragmentMine2BindingImpl;
import com.torvatro.ztbzmfd.databinding.FragmentMine3BindingImpl;
import com.torvatro.ztbzmfd.databinding.FragmentMine4BindingImpl;
import com.torvatro.ztbzmfd.databinding.FragmentMine5BindingImpl;
import com.torvatro.ztbzmfd.databinding.FragmentMineBindingImpl;
import com.torvatro.ztbzmfd.databinding.ListitemPermissionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table is static and shared by all instances, so constructing
 * several mappers costs only the object itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices run from 1 to 46 and never use 0, because SparseIntArray.get returns 0 for an
   * absent key and getDataBinder treats that 0 as a layout not held here. For example, a lookup of
   * R.layout.activity_about_us yields 1 and enters the switch, while an unknown id yields 0 and
   * falls through to return null.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  /**
   * Indices follow the alphabetical order of the layout names, but only their distinctness and
   * positivity matter to the code; the switch matches on value, not on position.
   */
  private static final int LAYOUT_ACTIVITYCOLLECTEXPRESSIONLIST = 2;

  private static final int LAYOUT_ACTIVITYCOLLECTWALLPAPERLIST = 3;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 4;

  private static final int LAYOUT_ACTIVITYCREATEACCOUNT = 5;

  private static final int LAYOUT_ACTIVITYEXPRESSIONDETAIL = 6;

  private static final int LAYOUT_ACTIVITYFRAGMENT = 7;

  private static final int LAYOUT_ACTIVITYINFO = 8;

  /**
   * activity_login sorts before activity_login_account, so it takes 9 and the account variants
   * take 10 and 11; renumbering is harmless as long as the put and the case use the same constant.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYLOGINACCOUNT = 10;

  private static final int LAYOUT_ACTIVITYLOGINACCOUNTNEW = 11;

  private static final int LAYOUT_ACTIVITYLOGINPHONE = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYPREVIEW = 14;

  private static final int LAYOUT_ACTIVITYSETTINGSIMPLE = 15;

  private static final int LAYOUT_ACTIVITYSIMPLE = 16;

  private static final int LAYOUT_ACTIVITYSUGGESTION = 17;

  private static final int LAYOUT_ACTIVITYTAB = 18;

  private static final int LAYOUT_ACTIVITYTITLELIST = 19;

  private static final int LAYOUT_ACTIVITYWALLPAPERDETAIL = 20;

  private static final int LAYOUT_ACTIVITYWALLPAPERLIST = 21;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 22;

  /**
   * Adapter item layouts start here at 23; they are resolved by the same path as the activity
   * layouts, with no separate handling.
   */
  private static final int LAYOUT_ADAPTERBANNERHOME = 23;

  private static final int LAYOUT_ADAPTERDATASELECT = 24;

  private static final int LAYOUT_ADAPTEREXPRESSION = 25;

  private static final int LAYOUT_ADAPTERIMG = 26;

  private static final int LAYOUT_ADAPTERITEMPAGER = 27;

  private static final int LAYOUT_ADAPTERSELECTSET = 28;

  private static final int LAYOUT_ADAPTERTYPE = 29;

  /**
   * Dialog layouts occupy indices 30 to 35.
   */
  private static final int LAYOUT_DIALOGCOMMON = 30;

  private static final int LAYOUT_DIALOGDATAPICKER = 31;

  private static final int LAYOUT_DIALOGDATASELECT = 32;

  private static final int LAYOUT_DIALOGPERMISSION = 33;

  private static final int LAYOUT_DIALOGSETSELECT = 34;

  private static final int LAYOUT_DIALOGTIP = 35;

  /**
   * Fragment layouts occupy indices 36 to 45; fragment_mine takes 41, before fragment_mine2 at 42,
   * under the same alphabetical ordering.
   */
  private static final int LAYOUT_FRAGMENT2 = 36;

  private static final int LAYOUT_FRAGMENT3 = 37;

  private static final int LAYOUT_FRAGMENT4 = 38;

  private static final int LAYOUT_FRAGMENTHOME = 39;

  private static final int LAYOUT_FRAGMENTLIST = 40;

  private static final int LAYOUT_FRAGMENTMINE = 41;

  private static final int LAYOUT_FRAGMENTMINE2 = 42;

  private static final int LAYOUT_FRAGMENTMINE3 = 43;

  private static final int LAYOUT_FRAGMENTMINE4 = 44;

  private static final int LAYOUT_FRAGMENTMINE5 = 45;

  /**
   * The highest index, 46, equals the entry count passed to both the SparseIntArray and the
   * HashMap below. A new layout would need the next value, 47, plus matching entries in each table
   * and a case in getDataBinder.
   */
  private static final int LAYOUT_LISTITEMPERMISSION = 46;

  // Maps layout resource ids to the local indices used in getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Each put maps an R.layout resource id to its local index; putting the same resource id twice
    // would keep only the later index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect_expression_list, LAYOUT_ACTIVITYCOLLECTEXPRESSIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect_wallpaper_list, LAYOUT_ACTIVITYCOLLECTWALLPAPERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_account, LAYOUT_ACTIVITYCREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expression_detail, LAYOUT_ACTIVITYEXPRESSIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment, LAYOUT_ACTIVITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_account, LAYOUT_ACTIVITYLOGINACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_account_new, LAYOUT_ACTIVITYLOGINACCOUNTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_phone, LAYOUT_ACTIVITYLOGINPHONE);
    // After this put, getDataBinder called with R.layout.activity_main reads back 13 and selects
    // the LAYOUT_ACTIVITYMAIN case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_simple, LAYOUT_ACTIVITYSETTINGSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple, LAYOUT_ACTIVITYSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suggestion, LAYOUT_ACTIVITYSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tab, LAYOUT_ACTIVITYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_title_list, LAYOUT_ACTIVITYTITLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper_detail, LAYOUT_ACTIVITYWALLPAPERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper_list, LAYOUT_ACTIVITYWALLPAPERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_banner_home, LAYOUT_ADAPTERBANNERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_data_select, LAYOUT_ADAPTERDATASELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_expression, LAYOUT_ADAPTEREXPRESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_img, LAYOUT_ADAPTERIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_pager, LAYOUT_ADAPTERITEMPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_select_set, LAYOUT_ADAPTERSELECTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_type, LAYOUT_ADAPTERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_data_picker, LAYOUT_DIALOGDATAPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_data_select, LAYOUT_DIALOGDATASELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_select, LAYOUT_DIALOGSETSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip, LAYOUT_DIALOGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_2, LAYOUT_FRAGMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_3, LAYOUT_FRAGMENT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_4, LAYOUT_FRAGMENT4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine2, LAYOUT_FRAGMENTMINE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine3, LAYOUT_FRAGMENTMINE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine4, LAYOUT_FRAGMENTMINE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine5, LAYOUT_FRAGMENTMINE5);
    // Forty-six puts in total, one per constant, so every case in the switch can be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_permission, LAYOUT_LISTITEMPERMISSION);
  }

  /**
   * Returns a new list holding four new mapper instances on each call; nothing is cached here, so
   * repeated calls allocate again.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // An initial capacity of 4 matches the four adds below, so the backing array is never grown.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The list keeps the order of these adds, starting with the androidx base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.hhjz.adlib.DataBinderMapperImpl());
    result.add(new com.svkj.basemvvm.DataBinderMapperImpl());
    result.add(new com.wpf.tools.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. The resource id is translated to a local index, and
   * for an id outside this class's table the method returns null without touching the view.
   * Otherwise the view must carry a tag, and that tag must equal the exact string for the chosen
   * layout, or an exception is thrown instead of a binding being returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId is not a key, which is what the following check
    // relies on.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be listed here, so an unrelated view
      // with no tag does not cause an exception.
      final Object tag = view.getTag();
      // A missing tag is rejected before the switch with an unchecked RuntimeException, which is
      // distinct from the IllegalArgumentException thrown for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag against the layout name prefixed with layout/ and suffixed with
      // _0. It calls equals on the string constant, so a tag of any type, not just String, can be
      // compared without a cast. Example: for index 13, a tag of layout/activity_main_0 yields
      // ActivityMainBindingImpl, while layout/activity_main_1 or an Integer tag falls to the
      // throw, whose message includes the tag's string form.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // Only the _0 tag is accepted for each layout; no case handles any other suffix.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // Reached when the tag is non-null but differs, so the received value is appended to the
          // message to show what the view actually carried.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTEXPRESSIONLIST: {
          if ("layout/activity_collect_expression_list_0".equals(tag)) {
            return new ActivityCollectExpressionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect_expression_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTWALLPAPERLIST: {
          if ("layout/activity_collect_wallpaper_list_0".equals(tag)) {
            return new ActivityCollectWallpaperListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect_wallpaper_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEACCOUNT: {
          if ("layout/activity_create_account_0".equals(tag)) {
            return new ActivityCreateAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPRESSIONDETAIL: {
          if ("layout/activity_expression_detail_0".equals(tag)) {
            return new ActivityExpressionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_expression_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRAGMENT: {
          if ("layout/activity_fragment_0".equals(tag)) {
            return new ActivityFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFO: {
          if ("layout/activity_info_0".equals(tag)) {
            return new ActivityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINACCOUNT: {
          if ("layout/activity_login_account_0".equals(tag)) {
            return new ActivityLoginAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINACCOUNTNEW: {
          if ("layout/activity_login_account_new_0".equals(tag)) {
            return new ActivityLoginAccountNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_account_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPHONE: {
          if ("layout/activity_login_phone_0".equals(tag)) {
            return new ActivityLoginPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if ("layout/activity_preview_0".equals(tag)) {
            return new ActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGSIMPLE: {
          if ("layout/activity_setting_simple_0".equals(tag)) {
            return new ActivitySettingSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMPLE: {
          if ("layout/activity_simple_0".equals(tag)) {
            return new ActivitySimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGGESTION: {
          if ("layout/activity_suggestion_0".equals(tag)) {
            return new ActivitySuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAB: {
          if ("layout/activity_tab_0".equals(tag)) {
            return new ActivityTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTITLELIST: {
          if ("layout/activity_title_list_0".equals(tag)) {
            return new ActivityTitleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_title_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPERDETAIL: {
          if ("layout/activity_wallpaper_detail_0".equals(tag)) {
            return new ActivityWallpaperDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPERLIST: {
          if ("layout/activity_wallpaper_list_0".equals(tag)) {
            return new ActivityWallpaperListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // The adapter layouts follow the identical check; each binding is constructed with new on
        // every call, so binding the same view twice yields two separate objects.
        case  LAYOUT_ADAPTERBANNERHOME: {
          if ("layout/adapter_banner_home_0".equals(tag)) {
            return new AdapterBannerHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_banner_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDATASELECT: {
          if ("layout/adapter_data_select_0".equals(tag)) {
            return new AdapterDataSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_data_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEREXPRESSION: {
          if ("layout/adapter_expression_0".equals(tag)) {
            return new AdapterExpressionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_expression is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERIMG: {
          if ("layout/adapter_img_0".equals(tag)) {
            return new AdapterImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMPAGER: {
          if ("layout/adapter_item_pager_0".equals(tag)) {
            return new AdapterItemPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSELECTSET: {
          if ("layout/adapter_select_set_0".equals(tag)) {
            return new AdapterSelectSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_select_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTYPE: {
          if ("layout/adapter_type_0".equals(tag)) {
            return new AdapterTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_type is invalid. Received: " + tag);
        }
        // In the dialog cases, the tag and the exception text both use the layout's resource name.
        // That name must match the entries in InnerLayoutIdLookup for getLayoutId to invert this
        // check.
        case  LAYOUT_DIALOGCOMMON: {
          if ("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATAPICKER: {
          if ("layout/dialog_data_picker_0".equals(tag)) {
            return new DialogDataPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_data_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATASELECT: {
          if ("layout/dialog_data_select_0".equals(tag)) {
            return new DialogDataSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_data_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETSELECT: {
          if ("layout/dialog_set_select_0".equals(tag)) {
            return new DialogSetSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIP: {
          if ("layout/dialog_tip_0".equals(tag)) {
            return new DialogTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip is invalid. Received: " + tag);
        }
        // For fragment_2 the tag is layout/fragment_2_0, the name plus _0, which is the same rule
        // as for the other layouts even though the name already ends in a digit.
        case  LAYOUT_FRAGMENT2: {
          if ("layout/fragment_2_0".equals(tag)) {
            return new Fragment2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT3: {
          if ("layout/fragment_3_0".equals(tag)) {
            return new Fragment3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT4: {
          if ("layout/fragment_4_0".equals(tag)) {
            return new Fragment4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIST: {
          if ("layout/fragment_list_0".equals(tag)) {
            return new FragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // fragment_mine2 expects layout/fragment_mine2_0, with no separator before the 2,
        // mirroring the resource name exactly.
        case  LAYOUT_FRAGMENTMINE2: {
          if ("layout/fragment_mine2_0".equals(tag)) {
            return new FragmentMine2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE3: {
          if ("layout/fragment_mine3_0".equals(tag)) {
            return new FragmentMine3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE4: {
          if ("layout/fragment_mine4_0".equals(tag)) {
            return new FragmentMine4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE5: {
          if ("layout/fragment_mine5_0".equals(tag)) {
            return new FragmentMine5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine5 is invalid. Received: " + tag);
        }
        // This is the last case, index 46. All 46 indices have a case, so every positive value
        // from the lookup ends in a return or a throw inside the switch.
        case  LAYOUT_LISTITEMPERMISSION: {
          if ("layout/listitem_permission_0".equals(tag)) {
            return new ListitemPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_permission is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in this class's table, since every case above returns
    // or throws; the null result signals that this mapper has no binding for that id.
    return null;
  }

  /**
   * Overload for layouts whose root is given as several views. A null or empty array returns null
   * at once. For a layout in this class's table it requires views[0] to carry a tag and throws if
   * it does not. Otherwise the method ends by returning null, as no layout has a case in this
   * overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same local-index lookup as the single-view overload; 0 again means the layout is not listed
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined and the remaining views are not read; the earlier
      // length check keeps views[0] in range.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: turns a tag string such as layout/dialog_tip_0 into
   * R.layout.dialog_tip. It returns 0 for a null tag and for any tag not listed, so 0 serves as
   * the not-found value, matching how the SparseIntArray reports a miss.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map lookup so that a null key is answered with 0 directly.
    if (tag == null) {
      return 0;
    }
    // The Integer is null for an unknown tag; the ternary tests for that before unboxing, which
    // would otherwise throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Ids 0 to 3 give _all,
   * baseViewModel, homeViewModel and mainViewModel. Any other id, for instance 4 or a negative
   * value, gives null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Static table of binding variable names indexed by id, filled once when the nested class is
   * first used; convertBrIdToString is its only reader in this file.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is reserved for the _all name, and the named view models take ids 1 to 3 in
      // alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "baseViewModel");
      sKeys.put(2, "homeViewModel");
      sKeys.put(3, "mainViewModel");
    }
  }

  /**
   * Static map from tag string to layout resource id, built once on first use of the nested class
   * and read by getLayoutId. Its keys are the same strings the switch in getDataBinder compares
   * against, so both must be edited together. An initial capacity of 46 gives HashMap a 64-slot
   * table with a resize threshold of 48 at the default load factor, so all 46 entries fit without
   * rehashing.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Each key is layout/ plus the resource name plus _0. Looking up a tag from any layout not
      // listed here returns null from the map and 0 from getLayoutId.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_collect_expression_list_0", R.layout.activity_collect_expression_list);
      sKeys.put("layout/activity_collect_wallpaper_list_0", R.layout.activity_collect_wallpaper_list);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_create_account_0", R.layout.activity_create_account);
      sKeys.put("layout/activity_expression_detail_0", R.layout.activity_expression_detail);
      sKeys.put("layout/activity_fragment_0", R.layout.activity_fragment);
      sKeys.put("layout/activity_info_0", R.layout.activity_info);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_account_0", R.layout.activity_login_account);
      sKeys.put("layout/activity_login_account_new_0", R.layout.activity_login_account_new);
      sKeys.put("layout/activity_login_phone_0", R.layout.activity_login_phone);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_preview_0", R.layout.activity_preview);
      sKeys.put("layout/activity_setting_simple_0", R.layout.activity_setting_simple);
      sKeys.put("layout/activity_simple_0", R.layout.activity_simple);
      sKeys.put("layout/activity_suggestion_0", R.layout.activity_suggestion);
      sKeys.put("layout/activity_tab_0", R.layout.activity_tab);
      sKeys.put("layout/activity_title_list_0", R.layout.activity_title_list);
      sKeys.put("layout/activity_wallpaper_detail_0", R.layout.activity_wallpaper_detail);
      sKeys.put("layout/activity_wallpaper_list_0", R.layout.activity_wallpaper_list);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/adapter_banner_home_0", R.layout.adapter_banner_home);
      sKeys.put("layout/adapter_data_select_0", R.layout.adapter_data_select);
      sKeys.put("layout/adapter_expression_0", R.layout.adapter_expression);
      sKeys.put("layout/adapter_img_0", R.layout.adapter_img);
      sKeys.put("layout/adapter_item_pager_0", R.layout.adapter_item_pager);
      sKeys.put("layout/adapter_select_set_0", R.layout.adapter_select_set);
      sKeys.put("layout/adapter_type_0", R.layout.adapter_type);
      sKeys.put("layout/dialog_common_0", R.layout.dialog_common);
      sKeys.put("layout/dialog_data_picker_0", R.layout.dialog_data_picker);
      sKeys.put("layout/dialog_data_select_0", R.layout.dialog_data_select);
      sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
      sKeys.put("layout/dialog_set_select_0", R.layout.dialog_set_select);
      sKeys.put("layout/dialog_tip_0", R.layout.dialog_tip);
      sKeys.put("layout/fragment_2_0", R.layout.fragment_2);
      sKeys.put("layout/fragment_3_0", R.layout.fragment_3);
      sKeys.put("layout/fragment_4_0", R.layout.fragment_4);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_list_0", R.layout.fragment_list);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_mine2_0", R.layout.fragment_mine2);
      sKeys.put("layout/fragment_mine3_0", R.layout.fragment_mine3);
      sKeys.put("layout/fragment_mine4_0", R.layout.fragment_mine4);
      sKeys.put("layout/fragment_mine5_0", R.layout.fragment_mine5);
      // Forty-six entries, one per local index constant, so every layout the first table can
      // resolve can also be recovered from its tag.
      sKeys.put("layout/listitem_permission_0", R.layout.listitem_permission);
    }
  }
}
