/*
 * Binds each participant of a draw result to item_draw_result: a round avatar, name, time and role
 * text, plus an icon picked by comparing the role with one fixed label.
 */
package com.telrorix.draw.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrorix.draw.R;
import com.telrorix.draw.ui.bean.DrawResultBean;

import java.util.List;

public class DrawResultAdapter extends BaseQuickAdapter<DrawResultBean.DataBean.PartUserListBean, BaseViewHolder> {

    public DrawResultAdapter(@Nullable List<DrawResultBean.DataBean.PartUserListBean> data) {
        super(R.layout.item_draw_result, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DrawResultBean.DataBean.PartUserListBean item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        ImageView ivLucky = helper.getView(R.id.iv_lucky);
        RequestOptions options = new RequestOptions()
                .error(R.drawable.head).circleCrop();
        Glide.with(mContext)
                .load(item.getUserPic())
                .apply(options)
                .into(ivHead);
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_date, item.getPartTime());
        helper.setText(R.id.tv_lucky, item.getPartRole());
        // Only an exact match with the fixed label shows the lucky icon; any other role, null
        // included, shows the unlucky one. Because both branches set an image, a reused row never
        // keeps the previous icon.
        if ("幸运儿".equals(item.getPartRole())) {
            ivLucky.setImageResource(R.drawable.lucky);
        } else {
            ivLucky.setImageResource(R.drawable.unlucky);
        }
    }

}
