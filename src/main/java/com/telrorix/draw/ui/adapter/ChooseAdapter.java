/*
 * Binds ChooseBean.DataBean entries to choice cards in item_choose. Each bind draws the card
 * shadow, folds the detail section and wires the toggle that unfolds it, while type decides
 * whether the delete action shows. Choose, edit and delete clicks go out through
 * BaseQuickAdapter's item-child click listener, and the last card gets extra bottom space.
 */
package com.telrorix.draw.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrorix.draw.R;
import com.telrorix.draw.ui.bean.ChooseBean;
import com.telrorix.draw.utils.DensityUtil;
import com.sxu.shadowdrawable.ShadowDrawable;

import java.util.List;

public class ChooseAdapter extends BaseQuickAdapter<ChooseBean.DataBean, BaseViewHolder> {

    /**
     * "0" hides the delete button. Any other value, null included, shows it, since setGone's
     * second argument means visible.
     */
    public String type = "0";

    public ChooseAdapter(@Nullable List<ChooseBean.DataBean> data, String type) {
        super(R.layout.item_choose, data);
        this.type = type;

    }

    @Override
    public void convert(BaseViewHolder helper, ChooseBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getChoiceTitle());
        ViewGroup more = helper.getView(R.id.fl_more);
        LinearLayout ll_more = helper.getView(R.id.ll_more);
        ImageView iv_more = helper.getView(R.id.iv_more);
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        ShadowDrawable.setShadowDrawable(ll_item, Color.WHITE, DensityUtil.dp2px(mContext, 5f), Color.parseColor("#80eaeaea"), DensityUtil.dp2px(mContext, 3f), 0, 0);
        // The expanded state lives only in these views, not in the item, so a bound row starts
        // folded.
        ll_more.setVisibility(View.GONE);
        iv_more.setImageResource(R.drawable.icon_more);
        // The toggle reads ll_more's visibility on each click instead of keeping a flag, so each
        // tap flips the current state and swaps the arrow icon to match.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_more.getVisibility() == View.GONE) {
                    ll_more.setVisibility(View.VISIBLE);
                    iv_more.setImageResource(R.drawable.icon_shou);
                } else {
                    ll_more.setVisibility(View.GONE);
                    iv_more.setImageResource(R.drawable.icon_more);
                }

            }
        });
        if ("0".equals(type)) {
            helper.setGone(R.id.tv_delete, false);
        } else {
            helper.setGone(R.id.tv_delete, true);
        }
        // Registered ids reach the adapter's OnItemChildClickListener with the row position, and
        // the view id tells which action was tapped.
        helper.addOnClickListener(R.id.tv_choose);
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_delete);
        // Last row only: its params are replaced with a 15dp top and 120dp bottom margin. Other
        // rows get the layout's 15dp top margin back, as a reused view may have been the last row.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            // With five items and no header or footer, position 4 takes the 120dp bottom margin
            // and positions 0 to 3 keep only the 15dp top margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, DensityUtil.dp2px(mContext, 15f), 0, DensityUtil.dp2px(mContext, 120f));
            ll_item.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, DensityUtil.dp2px(mContext, 15f), 0, 0);
            ll_item.setLayoutParams(params);
        }
    }
}
