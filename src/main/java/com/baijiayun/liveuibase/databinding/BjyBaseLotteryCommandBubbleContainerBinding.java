/*
 * Holds the views of the lottery command bubble layout, each looked up once by id. bind checks the
 * required ids in turn; the first one missing leaves the labeled block with id still naming it,
 * and the method throws with that resource name. The root must be a ConstraintLayout, as bind
 * casts it. The fields are final and non-null, so callers use them without checks.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuibase.R;

public final class BjyBaseLotteryCommandBubbleContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout commandBubbleContainer;

  @NonNull
  public final LinearLayout commandCountdownContainer;

  @NonNull
  public final TextView commandCountdownTv;

  @NonNull
  public final TextView commandTv;

  private BjyBaseLotteryCommandBubbleContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commandBubbleContainer, @NonNull LinearLayout commandCountdownContainer,
      @NonNull TextView commandCountdownTv, @NonNull TextView commandTv) {
    this.rootView = rootView;
    this.commandBubbleContainer = commandBubbleContainer;
    this.commandCountdownContainer = commandCountdownContainer;
    this.commandCountdownTv = commandCountdownTv;
    this.commandTv = commandTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseLotteryCommandBubbleContainerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return below, so execution falls through to the throw
    // with id set to the view that was not found.
    missingId: {
      id = R.id.command_bubble_container;
      LinearLayout commandBubbleContainer = rootView.findViewById(id);
      if (commandBubbleContainer == null) {
        break missingId;
      }

      id = R.id.command_countdown_container;
      LinearLayout commandCountdownContainer = rootView.findViewById(id);
      if (commandCountdownContainer == null) {
        break missingId;
      }

      id = R.id.command_countdown_tv;
      TextView commandCountdownTv = rootView.findViewById(id);
      if (commandCountdownTv == null) {
        break missingId;
      }

      id = R.id.command_tv;
      TextView commandTv = rootView.findViewById(id);
      if (commandTv == null) {
        break missingId;
      }

      // All four views were found here; the cast throws ClassCastException if the root is another
      // layout type.
      return new BjyBaseLotteryCommandBubbleContainerBinding((ConstraintLayout) rootView,
          commandBubbleContainer, commandCountdownContainer, commandCountdownTv, commandTv);
    }
    // getResourceName gives the full package:type/name form, so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
