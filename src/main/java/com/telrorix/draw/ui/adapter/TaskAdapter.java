/*
 * Shows task groups as item_task rows: a title built from the row position and group name, and up
 * to six round member avatars added to a MyLinearLayout. Avatar taps reach
 * onItemChildMylltOnclickListener with both the row and avatar positions, and look_all is reported
 * through the adapter's item-child click. The divider view1 is hidden on the last row.
 */
package com.telrorix.draw.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrorix.draw.R;
import com.telrorix.draw.ui.bean.TaskBean;
import com.telrorix.draw.utils.DensityUtil;
import com.telrorix.draw.view.MyLinearLayout;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<TaskBean.DataBean.DetailListDtosBean, BaseViewHolder> {

    /**
     * Set through setOnItemChildMylltOnclickListener; while it is null, avatar taps are ignored.
     */
    public OnItemChildMylltOnclickListener onItemChildMylltOnclickListener;

    public TaskAdapter(@Nullable List<TaskBean.DataBean.DetailListDtosBean> data) {
        super(R.layout.item_task, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, final TaskBean.DataBean.DetailListDtosBean item) {
        // mData.size() counts data items only. With three groups, row 2 hides view1 and rows 0 and
        // 1 show it.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setGone(R.id.view1, false);
        } else {
            helper.setGone(R.id.view1, true);
        }
        MyLinearLayout my_llt = helper.getView(R.id.my_llt);
        // Avatars are cleared on every bind, so a refreshed row does not add to the ones it has.
        my_llt.removeAllViews();
        int count = item.getGroupDetailDtos().size();
        // Caps the avatars at six: nine members give six images, four members give four.
        if (item.getGroupDetailDtos().size() > 6) {
            count = 6;
        }
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dp2px(mContext, 40), DensityUtil.dp2px(mContext, 40));
            // The 20 right margin is raw pixels, unlike the 40dp size.
            params.setMargins(0, 0, 20, 0);
            imageView.setLayoutParams(params);
            RequestOptions options = new RequestOptions()

                    .error(R.drawable.head)
                    .circleCrop();
            Glide.with(mContext)
                    .load(item.getGroupDetailDtos().get(i).getUserPic())
                    .apply(options)
                    .into(imageView);
            my_llt.addView(imageView);
            // The same kind of listener is set again for each avatar. It reads the row's adapter
            // position when tapped, so the reported row stays correct after rows move.
            my_llt.setOnCItemClickListener(new MyLinearLayout.OnCItemClickListener() {
                @Override
                public void onItem(int position) {
                    if (onItemChildMylltOnclickListener != null) {
                        onItemChildMylltOnclickListener.onItem(helper.getAdapterPosition(), position);
                    }
                }
            });
        }

        // The number in the title is the adapter position, so the first group's title is numbered
        // 0.
        helper.setText(R.id.tv_task_title, "任务" + helper.getAdapterPosition() + ":" + item.getGroupName());
        helper.addOnClickListener(R.id.look_all);
    }

    /**
     * position is the row; childPosition is whatever MyLinearLayout passes to onItem for the
     * tapped avatar.
     */
    public interface OnItemChildMylltOnclickListener {
        void onItem(int position, int childPosition);

    }


    public void setOnItemChildMylltOnclickListener(OnItemChildMylltOnclickListener onItemClickListener) {
        onItemChildMylltOnclickListener = onItemClickListener;
    }

}
