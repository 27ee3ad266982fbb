/*
 * Binds ActivityBean rows to item_activity and only styles each row's container: a white
 * background with 5dp corners and a translucent grey 5dp shadow. The item's fields are not read.
 */
package com.telrorix.draw.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrorix.draw.R;
import com.telrorix.draw.ui.bean.ActivityBean;
import com.telrorix.draw.utils.DensityUtil;
import com.sxu.shadowdrawable.ShadowDrawable;

import java.util.List;

public class ActivityAdapter extends BaseQuickAdapter<ActivityBean, BaseViewHolder> {


    public ActivityAdapter(@Nullable List<ActivityBean> data) {
        super(R.layout.item_activity, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ActivityBean item) {
        LinearLayout ll_item=helper.getView(R.id.ll_item);
        // Zero x and y offsets spread the shadow evenly around the card.
        ShadowDrawable.setShadowDrawable(ll_item, Color.WHITE, DensityUtil.dp2px(mContext,5f), Color.parseColor("#80eaeaea"),DensityUtil.dp2px(mContext,5f),0,0);
    }
}
