/*
 * Gives typed access to the views of the PPT fragment layout. Both inflate overloads build the
 * layout and pass its root to bind. bind looks up sixteen child views by ID and constructs the
 * binding only when all of them are found; otherwise it throws, naming the missing resource. The
 * root is cast to ConstraintLayout, and every field is set once in the private constructor, so
 * callers read them directly after bind.
 */
package com.baijiayun.liveuiee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuibase.widgets.common.ProgressCircleView;
import com.baijiayun.liveuiee.R;

public final class BjyEeFragmentPptBinding implements ViewBinding {
  /**
   * This is the inflated root that getRoot returns. bind casts it, so the layout's top-level
   * element must be a ConstraintLayout, or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eight ci* images are the brush items. LiveEEPPTFragmentTest maps seven of them to a
   * PPTEditMode, while ci_clear_all empties the shape list.
   */
  @NonNull
  public final ImageView ciClearAll;

  @NonNull
  public final ImageView ciGraph;

  @NonNull
  public final ImageView ciLaser;

  @NonNull
  public final ImageView ciMark;

  @NonNull
  public final ImageView ciPen;

  @NonNull
  public final ImageView ciPenClear;

  @NonNull
  public final ImageView ciSelect;

  @NonNull
  public final ImageView ciWord;

  @NonNull
  public final FrameLayout laserContainer;

  @NonNull
  public final LinearLayout llPenMenu;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final FrameLayout pptContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final FrameLayout textEditContainer;

  @NonNull
  public final ImageView writingboardBleIcon;

  @NonNull
  public final ProgressCircleView writingboardBleProgress;

  private BjyEeFragmentPptBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ciClearAll,
      @NonNull ImageView ciGraph, @NonNull ImageView ciLaser, @NonNull ImageView ciMark,
      @NonNull ImageView ciPen, @NonNull ImageView ciPenClear, @NonNull ImageView ciSelect,
      @NonNull ImageView ciWord, @NonNull FrameLayout laserContainer,
      @NonNull LinearLayout llPenMenu, @NonNull LinearLayout menuContainer,
      @NonNull FrameLayout pptContainer, @NonNull LinearLayout rightContainer,
      @NonNull FrameLayout textEditContainer, @NonNull ImageView writingboardBleIcon,
      @NonNull ProgressCircleView writingboardBleProgress) {
    this.rootView = rootView;
    this.ciClearAll = ciClearAll;
    this.ciGraph = ciGraph;
    this.ciLaser = ciLaser;
    this.ciMark = ciMark;
    this.ciPen = ciPen;
    this.ciPenClear = ciPenClear;
    this.ciSelect = ciSelect;
    this.ciWord = ciWord;
    this.laserContainer = laserContainer;
    this.llPenMenu = llPenMenu;
    this.menuContainer = menuContainer;
    this.pptContainer = pptContainer;
    this.rightContainer = rightContainer;
    this.textEditContainer = textEditContainer;
    this.writingboardBleIcon = writingboardBleIcon;
    this.writingboardBleProgress = writingboardBleProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyEeFragmentPptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout attributes have no
    // parent from which to build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyEeFragmentPptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches here, so the parent generates the root's layout
    // params. Attaching is done below by hand.
    View root = inflater.inflate(R.layout.bjy_ee_fragment_ppt, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing a view fails the same way on either
    // path.
    return bind(root);
  }

  @NonNull
  public static BjyEeFragmentPptBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the first view that was missing.
    int id;
    // A labelled block: a failed lookup breaks out to the throw below and skips the remaining
    // lookups. On success, the return inside the block ends the method.
    missingId: {
      id = R.id.ci_clear_all;
      ImageView ciClearAll = rootView.findViewById(id);
      if (ciClearAll == null) {
        break missingId;
      }

      id = R.id.ci_graph;
      ImageView ciGraph = rootView.findViewById(id);
      if (ciGraph == null) {
        break missingId;
      }

      id = R.id.ci_laser;
      ImageView ciLaser = rootView.findViewById(id);
      if (ciLaser == null) {
        break missingId;
      }

      id = R.id.ci_mark;
      ImageView ciMark = rootView.findViewById(id);
      if (ciMark == null) {
        break missingId;
      }

      id = R.id.ci_pen;
      ImageView ciPen = rootView.findViewById(id);
      if (ciPen == null) {
        break missingId;
      }

      id = R.id.ci_pen_clear;
      ImageView ciPenClear = rootView.findViewById(id);
      if (ciPenClear == null) {
        break missingId;
      }

      id = R.id.ci_select;
      ImageView ciSelect = rootView.findViewById(id);
      if (ciSelect == null) {
        break missingId;
      }

      id = R.id.ci_word;
      ImageView ciWord = rootView.findViewById(id);
      if (ciWord == null) {
        break missingId;
      }

      id = R.id.laser_container;
      FrameLayout laserContainer = rootView.findViewById(id);
      if (laserContainer == null) {
        break missingId;
      }

      id = R.id.ll_pen_menu;
      LinearLayout llPenMenu = rootView.findViewById(id);
      if (llPenMenu == null) {
        break missingId;
      }

      id = R.id.menu_container;
      LinearLayout menuContainer = rootView.findViewById(id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.ppt_container;
      FrameLayout pptContainer = rootView.findViewById(id);
      if (pptContainer == null) {
        break missingId;
      }

      id = R.id.right_container;
      LinearLayout rightContainer = rootView.findViewById(id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.text_edit_container;
      FrameLayout textEditContainer = rootView.findViewById(id);
      if (textEditContainer == null) {
        break missingId;
      }

      id = R.id.writingboard_ble_icon;
      ImageView writingboardBleIcon = rootView.findViewById(id);
      if (writingboardBleIcon == null) {
        break missingId;
      }

      id = R.id.writingboard_ble_progress;
      ProgressCircleView writingboardBleProgress = rootView.findViewById(id);
      if (writingboardBleProgress == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have returned a view.
      return new BjyEeFragmentPptBinding((ConstraintLayout) rootView, ciClearAll, ciGraph, ciLaser,
          ciMark, ciPen, ciPenClear, ciSelect, ciWord, laserContainer, llPenMenu, menuContainer,
          pptContainer, rightContainer, textEditContainer, writingboardBleIcon,
          writingboardBleProgress);
    }
    // Turns the failing ID into its full resource name, such as
    // com.baijiayun.liveuiee:id/ci_laser. Later lookups never ran, so this is the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces at bind time as a NullPointerException that carries the resource
    // name, rather than later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
