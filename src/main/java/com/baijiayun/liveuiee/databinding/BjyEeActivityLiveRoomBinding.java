/*
 * Holds typed references to the views of the live room activity layout, so callers can reach them
 * without repeated lookups. One of the inflate overloads builds the view tree from the layout
 * resource and hands it to bind. bind finds each required child by id and stops at the first one
 * that is missing; otherwise it passes all of them to the private constructor. The constructor
 * only stores the references, so every field points into the same tree that getRoot returns.
 * Calling bind directly on a tree that is already inflated skips the inflation step.
 */
package com.baijiayun.liveuiee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuibase.base.BaseLayer;
import com.baijiayun.liveuibase.toolbox.lottery.LotteryCommandBubbleView;
import com.baijiayun.liveuibase.widgets.AwardView;
import com.baijiayun.liveuibase.widgets.DragFrameLayout;
import com.baijiayun.liveuibase.widgets.LiveCountdownView;
import com.baijiayun.liveuiee.R;
import com.baijiayun.liveuiee.widget.ClickFrameLayout;

/**
 * Each public field is final and set once in the constructor, so a binding always reflects the
 * tree it was built from.
 */
public final class BjyEeActivityLiveRoomBinding implements ViewBinding {
  /**
   * This is the root of the bound tree and is returned by getRoot. It is the very view passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View activityClassEyeCareLayer;

  @NonNull
  public final DragFrameLayout activityDialogTimerPad;

  @NonNull
  public final LiveCountdownView activityLiveCountdownView;

  @NonNull
  public final ImageView activityLiveCoverView;

  /**
   * This view is not looked up by id. bind assigns the root view itself here, so this field and
   * getRoot refer to the same object.
   */
  @NonNull
  public final ConstraintLayout activityLiveEeRoomRootContainer;

  @NonNull
  public final FrameLayout activityLiveRoomLotteryPad;

  @NonNull
  public final FrameLayout activityLiveRoomPadRoomErrorContainer;

  @NonNull
  public final AwardView awardView;

  @NonNull
  public final FrameLayout branchHallFragmentContainer;

  @NonNull
  public final FrameLayout fullscreenContainer;

  @NonNull
  public final FrameLayout interactionFragmentContainer;

  @NonNull
  public final BaseLayer liveToolboxLayer;

  @NonNull
  public final BaseLayer liveToolboxWindowLayer;

  @NonNull
  public final LotteryCommandBubbleView lotteryCommandBubbleView;

  @NonNull
  public final ClickFrameLayout mainVideoFragmentContainer;

  @NonNull
  public final BaseLayer menuWindowContainer;

  @NonNull
  public final AppCompatImageView moreItemIv;

  @NonNull
  public final ImageView roomBackIv;

  @NonNull
  public final LinearLayout roomTitleLl;

  @NonNull
  public final TextView roomTitleTv;

  @NonNull
  public final FrameLayout shadowLayer;

  @NonNull
  public final FrameLayout speakContainer;

  @NonNull
  public final RelativeLayout timerShowyContainer;

  @NonNull
  public final FrameLayout toolsFragmentContainer;

  /**
   * The constructor is private, so bind is the only way to create a binding. It stores its
   * arguments without checking them and relies on bind to have rejected any missing view first.
   */
  private BjyEeActivityLiveRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull View activityClassEyeCareLayer, @NonNull DragFrameLayout activityDialogTimerPad,
      @NonNull LiveCountdownView activityLiveCountdownView, @NonNull ImageView activityLiveCoverView,
      @NonNull ConstraintLayout activityLiveEeRoomRootContainer,
      @NonNull FrameLayout activityLiveRoomLotteryPad,
      @NonNull FrameLayout activityLiveRoomPadRoomErrorContainer, @NonNull AwardView awardView,
      @NonNull FrameLayout branchHallFragmentContainer, @NonNull FrameLayout fullscreenContainer,
      @NonNull FrameLayout interactionFragmentContainer, @NonNull BaseLayer liveToolboxLayer,
      @NonNull BaseLayer liveToolboxWindowLayer,
      @NonNull LotteryCommandBubbleView lotteryCommandBubbleView,
      @NonNull ClickFrameLayout mainVideoFragmentContainer, @NonNull BaseLayer menuWindowContainer,
      @NonNull AppCompatImageView moreItemIv, @NonNull ImageView roomBackIv,
      @NonNull LinearLayout roomTitleLl, @NonNull TextView roomTitleTv,
      @NonNull FrameLayout shadowLayer, @NonNull FrameLayout speakContainer,
      @NonNull RelativeLayout timerShowyContainer, @NonNull FrameLayout toolsFragmentContainer) {
    this.rootView = rootView;
    this.activityClassEyeCareLayer = activityClassEyeCareLayer;
    this.activityDialogTimerPad = activityDialogTimerPad;
    this.activityLiveCountdownView = activityLiveCountdownView;
    this.activityLiveCoverView = activityLiveCoverView;
    this.activityLiveEeRoomRootContainer = activityLiveEeRoomRootContainer;
    this.activityLiveRoomLotteryPad = activityLiveRoomLotteryPad;
    this.activityLiveRoomPadRoomErrorContainer = activityLiveRoomPadRoomErrorContainer;
    this.awardView = awardView;
    this.branchHallFragmentContainer = branchHallFragmentContainer;
    this.fullscreenContainer = fullscreenContainer;
    this.interactionFragmentContainer = interactionFragmentContainer;
    this.liveToolboxLayer = liveToolboxLayer;
    this.liveToolboxWindowLayer = liveToolboxWindowLayer;
    this.lotteryCommandBubbleView = lotteryCommandBubbleView;
    this.mainVideoFragmentContainer = mainVideoFragmentContainer;
    this.menuWindowContainer = menuWindowContainer;
    this.moreItemIv = moreItemIv;
    this.roomBackIv = roomBackIv;
    this.roomTitleLl = roomTitleLl;
    this.roomTitleTv = roomTitleTv;
    this.shadowLayer = shadowLayer;
    this.speakContainer = speakContainer;
    this.timerShowyContainer = timerShowyContainer;
    this.toolsFragmentContainer = toolsFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached. The caller must add it to a hierarchy, for example through setContentView.
   */
  @NonNull
  public static BjyEeActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyEeActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so that the layout root gets layout params suited to that
    // parent. Attaching is always deferred to the explicit addView below.
    View root = inflater.inflate(R.layout.bjy_ee_activity_live_room, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root, not from the parent, so getRoot returns the
    // layout's own ConstraintLayout even after it has been attached.
    return bind(root);
  }

  /**
   * Resolves every required child view by id under rootView. rootView must be the layout's
   * ConstraintLayout root; if it is any other kind of view, the casts to ConstraintLayout throw
   * ClassCastException.
   */
  @NonNull
  public static BjyEeActivityLiveRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call. id then
    // still holds the id of the view that was not found. If two views are missing, only the
    // earlier one in this order is reported.
    missingId: {
      id = R.id.activity_class_eye_care_layer;
      // findViewById searches rootView and all of its descendants, so these views may sit at any
      // depth in the layout.
      View activityClassEyeCareLayer = rootView.findViewById(id);
      if (activityClassEyeCareLayer == null) {
        break missingId;
      }

      id = R.id.activity_dialog_timer_pad;
      DragFrameLayout activityDialogTimerPad = rootView.findViewById(id);
      if (activityDialogTimerPad == null) {
        break missingId;
      }

      id = R.id.activity_live_countdown_view;
      LiveCountdownView activityLiveCountdownView = rootView.findViewById(id);
      if (activityLiveCountdownView == null) {
        break missingId;
      }

      id = R.id.activity_live_cover_view;
      ImageView activityLiveCoverView = rootView.findViewById(id);
      if (activityLiveCoverView == null) {
        break missingId;
      }

      // The root itself plays this role, so no lookup is needed and this step cannot fail. Its id
      // is never checked.
      ConstraintLayout activityLiveEeRoomRootContainer = (ConstraintLayout) rootView;

      id = R.id.activity_live_room_lottery_pad;
      FrameLayout activityLiveRoomLotteryPad = rootView.findViewById(id);
      if (activityLiveRoomLotteryPad == null) {
        break missingId;
      }

      id = R.id.activity_live_room_pad_room_error_container;
      FrameLayout activityLiveRoomPadRoomErrorContainer = rootView.findViewById(id);
      if (activityLiveRoomPadRoomErrorContainer == null) {
        break missingId;
      }

      id = R.id.award_view;
      AwardView awardView = rootView.findViewById(id);
      if (awardView == null) {
        break missingId;
      }

      id = R.id.branch_hall_fragment_container;
      FrameLayout branchHallFragmentContainer = rootView.findViewById(id);
      if (branchHallFragmentContainer == null) {
        break missingId;
      }

      id = R.id.fullscreen_container;
      FrameLayout fullscreenContainer = rootView.findViewById(id);
      if (fullscreenContainer == null) {
        break missingId;
      }

      id = R.id.interaction_fragment_container;
      FrameLayout interactionFragmentContainer = rootView.findViewById(id);
      if (interactionFragmentContainer == null) {
        break missingId;
      }

      id = R.id.live_toolbox_layer;
      BaseLayer liveToolboxLayer = rootView.findViewById(id);
      if (liveToolboxLayer == null) {
        break missingId;
      }

      id = R.id.live_toolbox_window_layer;
      BaseLayer liveToolboxWindowLayer = rootView.findViewById(id);
      if (liveToolboxWindowLayer == null) {
        break missingId;
      }

      id = R.id.lottery_command_bubble_view;
      LotteryCommandBubbleView lotteryCommandBubbleView = rootView.findViewById(id);
      if (lotteryCommandBubbleView == null) {
        break missingId;
      }

      id = R.id.main_video_fragment_container;
      ClickFrameLayout mainVideoFragmentContainer = rootView.findViewById(id);
      if (mainVideoFragmentContainer == null) {
        break missingId;
      }

      id = R.id.menu_window_container;
      BaseLayer menuWindowContainer = rootView.findViewById(id);
      if (menuWindowContainer == null) {
        break missingId;
      }

      id = R.id.more_item_iv;
      AppCompatImageView moreItemIv = rootView.findViewById(id);
      if (moreItemIv == null) {
        break missingId;
      }

      id = R.id.room_back_iv;
      ImageView roomBackIv = rootView.findViewById(id);
      if (roomBackIv == null) {
        break missingId;
      }

      id = R.id.room_title_ll;
      LinearLayout roomTitleLl = rootView.findViewById(id);
      if (roomTitleLl == null) {
        break missingId;
      }

      id = R.id.room_title_tv;
      TextView roomTitleTv = rootView.findViewById(id);
      if (roomTitleTv == null) {
        break missingId;
      }

      id = R.id.shadow_layer;
      FrameLayout shadowLayer = rootView.findViewById(id);
      if (shadowLayer == null) {
        break missingId;
      }

      id = R.id.speak_container;
      FrameLayout speakContainer = rootView.findViewById(id);
      if (speakContainer == null) {
        break missingId;
      }

      id = R.id.timer_showy_container;
      RelativeLayout timerShowyContainer = rootView.findViewById(id);
      if (timerShowyContainer == null) {
        break missingId;
      }

      id = R.id.tools_fragment_container;
      FrameLayout toolsFragmentContainer = rootView.findViewById(id);
      if (toolsFragmentContainer == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The root is passed twice, once as
      // rootView and once as activityLiveEeRoomRootContainer.
      return new BjyEeActivityLiveRoomBinding((ConstraintLayout) rootView,
          activityClassEyeCareLayer, activityDialogTimerPad, activityLiveCountdownView,
          activityLiveCoverView, activityLiveEeRoomRootContainer, activityLiveRoomLotteryPad,
          activityLiveRoomPadRoomErrorContainer, awardView, branchHallFragmentContainer,
          fullscreenContainer, interactionFragmentContainer, liveToolboxLayer,
          liveToolboxWindowLayer, lotteryCommandBubbleView, mainVideoFragmentContainer,
          menuWindowContainer, moreItemIv, roomBackIv, roomTitleLl, roomTitleTv, shadowLayer,
          speakContainer, timerShowyContainer, toolsFragmentContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into its
    // resource name, so the message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time, instead of
    // failing later when the null field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
