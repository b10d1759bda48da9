/*
 * Resolves data-binding lookups for the app's own layouts. getDataBinder turns an R.layout id into
 * a local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds the
 * matching binding. getLayoutId maps a tag string back to the R.layout id, and convertBrIdToString
 * maps a BR id to its variable name. All three tables are static. The two inner holder classes are
 * set up only when their sKeys field is first read. Unknown layout ids, tags or BR ids give null
 * or 0 rather than an exception.
 */
package com.draveria.mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draveria.mobile.databinding.ActivityConsentReaderBindingImpl;
import com.draveria.mobile.databinding.ActivityTrackingConsentRequestBindingImpl;
import com.draveria.mobile.databinding.ContactConsentCellHeaderBindingImpl;
import com.draveria.mobile.databinding.ContactConsentCellPermissionBindingImpl;
import com.draveria.mobile.databinding.LoadingBindingImpl;
import com.draveria.mobile.databinding.TopBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's six data-binding layouts to their *BindingImpl classes. A layout's root view
 * carries the tag "layout/<name>_0", which is checked before the binding is made.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, because SparseIntArray.get returns 0 for a missing key; 0 therefore
   * means "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYCONSENTREADER = 1;

  private static final int LAYOUT_ACTIVITYTRACKINGCONSENTREQUEST = 2;

  private static final int LAYOUT_CONTACTCONSENTCELLHEADER = 3;

  private static final int LAYOUT_CONTACTCONSENTCELLPERMISSION = 4;

  private static final int LAYOUT_LOADING = 5;

  private static final int LAYOUT_TOPBAR = 6;

  /**
   * Keyed by the R.layout id, with the local number 1 to 6 as the value, so the switch below can
   * use compile-time constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consent_reader, LAYOUT_ACTIVITYCONSENTREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tracking_consent_request, LAYOUT_ACTIVITYTRACKINGCONSENTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_consent_cell_header, LAYOUT_CONTACTCONSENTCELLHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_consent_cell_permission, LAYOUT_CONTACTCONSENTCELLPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading, LAYOUT_LOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_bar, LAYOUT_TOPBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is not a key here, so the lookup gives 0 and the method
    // falls through to return null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only a known layout reaches the tag check; a root with no tag throws RuntimeException
      // before any case is chosen.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYCONSENTREADER: {
          // The tag must equal the exact string for that layout. A wrong string or a non-String
          // tag reaches the IllegalArgumentException, which quotes the received tag.
          if ("layout/activity_consent_reader_0".equals(tag)) {
            return new ActivityConsentReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_consent_reader is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYTRACKINGCONSENTREQUEST: {
          if ("layout/activity_tracking_consent_request_0".equals(tag)) {
            return new ActivityTrackingConsentRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tracking_consent_request is invalid. Received: " + tag);
        }
        case LAYOUT_CONTACTCONSENTCELLHEADER: {
          if ("layout/contact_consent_cell_header_0".equals(tag)) {
            return new ContactConsentCellHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_consent_cell_header is invalid. Received: " + tag);
        }
        case LAYOUT_CONTACTCONSENTCELLPERMISSION: {
          if ("layout/contact_consent_cell_permission_0".equals(tag)) {
            return new ContactConsentCellPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_consent_cell_permission is invalid. Received: " + tag);
        }
        case LAYOUT_LOADING: {
          if ("layout/loading_0".equals(tag)) {
            return new LoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading is invalid. Received: " + tag);
        }
        case LAYOUT_TOPBAR: {
          if ("layout/top_bar_0".equals(tag)) {
            return new TopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached for a layout that is not in the table, or a local number that no case covers.
    return null;
  }

  /**
   * None of the layouts has a merge root, so there is never a binding for several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Exact string match: "layout/loading_0" gives R.layout.loading, while "layout/loading_1" is
    // not a key and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key: BR id 2 gives "consentMessage", and id 9
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The library's base-adapters mapper is the only dependency reported, in a list sized for one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The capacity of 9 matches the nine BR ids, 0 to 8.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.allow, "allow");
      sKeys.put(BR.consentMessage, "consentMessage");
      sKeys.put(BR.descriptionText, "descriptionText");
      sKeys.put(BR.fullDescriptionEnabled, "fullDescriptionEnabled");
      sKeys.put(BR.permissionName, "permissionName");
      sKeys.put(BR.require, "require");
      sKeys.put(BR.showDetail, "showDetail");
      sKeys.put(BR.titleText, "titleText");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 6 matches the six tagged layouts in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_consent_reader_0", R.layout.activity_consent_reader);
      sKeys.put("layout/activity_tracking_consent_request_0", R.layout.activity_tracking_consent_request);
      sKeys.put("layout/contact_consent_cell_header_0", R.layout.contact_consent_cell_header);
      sKeys.put("layout/contact_consent_cell_permission_0", R.layout.contact_consent_cell_permission);
      sKeys.put("layout/loading_0", R.layout.loading);
      sKeys.put("layout/top_bar_0", R.layout.top_bar);
    }
  }
}
