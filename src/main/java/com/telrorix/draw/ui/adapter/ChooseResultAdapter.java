/*
 * Binds ChooseResultBean.DataBean entries to item_choose_result rows that show a user's name, the
 * description of the chosen option and a round avatar. Glide crops the avatar to a circle and
 * falls back to the head drawable when loading fails.
 */
package com.telrorix.draw.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrorix.draw.R;
import com.telrorix.draw.ui.bean.ChooseResultBean;

import java.util.List;

public class ChooseResultAdapter extends BaseQuickAdapter<ChooseResultBean.DataBean, BaseViewHolder> {

    public ChooseResultAdapter(@Nullable List<ChooseResultBean.DataBean> data) {
        super(R.layout.item_choose_result, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ChooseResultBean.DataBean item) {
        helper.setText(R.id.tv_my_name, item.getUserName());
        helper.setText(R.id.tv_choose, item.getOptionDesc());
        RequestOptions options = new RequestOptions() //配置圆形
                .circleCrop()
                .error(R.drawable.head);
        // On a reused view, into() replaces any earlier Glide request for that ImageView, so a
        // late image from a previous row does not land here.
        Glide.with(mContext)
                .load(item.getUserPic())
                .apply(options)
                .into((ImageView) helper.getView(R.id.iv_head));
    }
}
