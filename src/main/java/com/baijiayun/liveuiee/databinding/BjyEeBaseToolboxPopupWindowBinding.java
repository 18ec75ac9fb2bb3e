/*
 * Holds typed references to the toolbox popup window layout: a close icon, a title, a divider and
 * a content container, all under a ConstraintLayout root. inflate builds the tree from the layout
 * resource and passes it to bind. bind looks up the four children by id and throws on the first
 * one that is missing, so only a complete set reaches the private constructor.
 */
package com.baijiayun.liveuiee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuiee.R;

public final class BjyEeBaseToolboxPopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView baseToolboxPopupWindowCloseIv;

  @NonNull
  public final RelativeLayout baseToolboxPopupWindowContentContainer;

  @NonNull
  public final View baseToolboxPopupWindowDividerView;

  @NonNull
  public final TextView baseToolboxPopupWindowTitleTv;

  private BjyEeBaseToolboxPopupWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView baseToolboxPopupWindowCloseIv,
      @NonNull RelativeLayout baseToolboxPopupWindowContentContainer,
      @NonNull View baseToolboxPopupWindowDividerView,
      @NonNull TextView baseToolboxPopupWindowTitleTv) {
    this.rootView = rootView;
    this.baseToolboxPopupWindowCloseIv = baseToolboxPopupWindowCloseIv;
    this.baseToolboxPopupWindowContentContainer = baseToolboxPopupWindowContentContainer;
    this.baseToolboxPopupWindowDividerView = baseToolboxPopupWindowDividerView;
    this.baseToolboxPopupWindowTitleTv = baseToolboxPopupWindowTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyEeBaseToolboxPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyEeBaseToolboxPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below through addView, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bjy_ee_base_toolbox_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyEeBaseToolboxPopupWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's id. Views
    // are checked in the order listed, so only the first missing one is reported.
    missingId: {
      id = R.id.base_toolbox_popup_window_close_iv;
      AppCompatImageView baseToolboxPopupWindowCloseIv = rootView.findViewById(id);
      if (baseToolboxPopupWindowCloseIv == null) {
        break missingId;
      }

      id = R.id.base_toolbox_popup_window_content_container;
      RelativeLayout baseToolboxPopupWindowContentContainer = rootView.findViewById(id);
      if (baseToolboxPopupWindowContentContainer == null) {
        break missingId;
      }

      id = R.id.base_toolbox_popup_window_divider_view;
      View baseToolboxPopupWindowDividerView = rootView.findViewById(id);
      if (baseToolboxPopupWindowDividerView == null) {
        break missingId;
      }

      id = R.id.base_toolbox_popup_window_title_tv;
      TextView baseToolboxPopupWindowTitleTv = rootView.findViewById(id);
      if (baseToolboxPopupWindowTitleTv == null) {
        break missingId;
      }

      return new BjyEeBaseToolboxPopupWindowBinding((ConstraintLayout) rootView,
          baseToolboxPopupWindowCloseIv, baseToolboxPopupWindowContentContainer,
          baseToolboxPopupWindowDividerView, baseToolboxPopupWindowTitleTv);
    }
    // Reached only after a break. The numeric id is turned into its resource name, so the
    // NullPointerException names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
