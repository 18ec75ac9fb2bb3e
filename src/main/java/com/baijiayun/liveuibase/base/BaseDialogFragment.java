/*
 * A dialog fragment base that wraps the subclass layout in a frame colored from the theme's window
 * background and adjusts the dialog window when it starts. onCreate drops the dialog title.
 * onCreateView builds the frame and inflates getLayoutId() into it. onViewCreated then passes the
 * saved state and arguments to init. In onStart, subclasses edit the window attributes through
 * setWindowParams, and the window animation is cleared when hasWindowAnim returns false.
 */
package com.baijiayun.liveuibase.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Created in onCreateView, so hideBackground and contentBackgroundColor work only after the
     * view exists.
     */
    private FrameLayout rootView;
    protected View contentView;

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState, Bundle arguments);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = new FrameLayout(getContext());
        rootView.setBackgroundColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(getContext(), R.attr.base_theme_window_bg_color));
        // The frame is passed as parent with attachToRoot false, so the layout's own layout params
        // apply to the frame; the view is added on the next line.
        contentView = inflater.inflate(getLayoutId(), rootView, false);
        rootView.addView(contentView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(savedInstanceState, getArguments());
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = requireDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        setWindowParams(params);
        if (!hasWindowAnim()) {
            // A zero animation resource makes the window open and close without animation.
            params.windowAnimations = 0;
        }
        window.setAttributes(params);
    }

    public BaseDialogFragment hideBackground() {
        rootView.setBackgroundColor(Color.TRANSPARENT);
        // Clearing both the frame and the dialog window lets what lies behind show through;
        // requireDialog throws if the dialog has not been created yet.
        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public BaseDialogFragment contentBackgroundColor(int color) {
        contentView.setBackgroundColor(color);
        return this;
    }

    // This base draws no title bar, so there is nothing to hide.
    public void hideTitleBar() {
    }

    protected void setWindowParams(WindowManager.LayoutParams params) {
    }

    /**
     * Subclasses override this to return false and turn the window animation off in onStart.
     */
    protected boolean hasWindowAnim() {
        return true;
    }
}
