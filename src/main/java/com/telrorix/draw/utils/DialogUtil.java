package com.telrorix.draw.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telrorix.draw.R;
import com.telrorix.draw.presenter.ChoicePresenter;
import com.telrorix.draw.presenter.UserPresenter;

/**
 * The app's small dialogs: tips, delete confirmations and share choices.
 */
public class DialogUtil {

    /**
     * A dialog without a title bar, holding the given layout.
     */
    public static Dialog create(Context context, int layoutId) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        return dialog;
    }

    /**
     * A message and one button that closes the dialog.
     */
    public static void tipDialog(Context context, String msg, String button) {
        final Dialog dialog = create(context, R.layout.dialog_tip);
        ((TextView) dialog.findViewById(R.id.tv_message)).setText(msg);
        TextView tvOk = dialog.findViewById(R.id.tv_ok);
        tvOk.setText(button);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static void showTipDialog(Context context, String msg) {
        tipDialog(context, msg, "确定");
    }

    public static void showTipDialog(Context context, String msg, int type) {
        tipDialog(context, msg, "确定");
    }

    public static void cTipDialog(Context context, String msg) {
        tipDialog(context, msg, "知道了");
    }

    public static void drawTipDialog(Context context, String msg) {
        tipDialog(context, msg, "知道了");
    }

    /**
     * A message with cancel and an action button; the action runs onConfirm and closes the dialog.
     */
    public static void confirmDialog(Context context, String msg, String button, final Runnable onConfirm) {
        final Dialog dialog = create(context, R.layout.dialog_confirm);
        ((TextView) dialog.findViewById(R.id.tv_message)).setText(msg);
        ((TextView) dialog.findViewById(R.id.tv_confirm)).setText(button);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onConfirm.run();
            }
        });
        dialog.show();
    }

    /**
     * Confirm deletes the choice; json holds userId and titleId.
     */
    public static void deleteTipDialog(Context context, String msg, String type, final ChoicePresenter presenter, final JsonObject json) {
        confirmDialog(context, msg, "确定", new Runnable() {
            @Override
            public void run() {
                presenter.deleteChoice(json);
            }
        });
    }

    /**
     * Confirm leaves a joined activity; json holds activityId, activityType and userId.
     */
    public static void deleteTipDialog(Context context, String msg, String type, final UserPresenter presenter, final JsonObject json, int kind) {
        confirmDialog(context, TextUtils.isEmpty(msg) ? "是否确认退出该活动" : msg, "确定", new Runnable() {
            @Override
            public void run() {
                presenter.deletePart(json);
            }
        });
    }

    /**
     * For an initiated activity: share it with the path and tip, or delete it.
     */
    public static void deleteDialog(final Context context, final UserPresenter presenter, final JsonObject json, final String path, final String tip) {
        final Dialog dialog = create(context, R.layout.dialog_delete);
        dialog.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ShareManager.shareMineProgram(context, path, tip);
            }
        });
        dialog.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                presenter.deleteInitiate(json);
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Invites friends: the share button sends the mini program page at path with tip as its title.
     */
    public static void shareDialog(final Context context, final String path, final String tip, int id) {
        confirmDialog(context, tip, "分享给微信好友", new Runnable() {
            @Override
            public void run() {
                ShareManager.shareMineProgram(context, path, tip);
            }
        });
    }

    /**
     * Shares a choice; the path has the same form as the choice paths in ContentFragment.
     */
    public static void chooseTipDialog(Context context, int titleId, String choiceType, String title) {
        String path = String.format("pages/activity/index?taskId=%d&choiceType=%s&theme=%s&activityType=1", titleId, choiceType, title);
        shareDialog(context, path, "一起来玩乐，看看你选啥", titleId);
    }
}
