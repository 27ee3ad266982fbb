package com.telrorix.draw.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrorix.draw.R;
import com.telrorix.draw.utils.DensityUtil;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public SearchAdapter(@Nullable List<String> data) {
        super(R.layout.item_search, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // An empty string collapses the row to zero height. A non-empty row gets its text and is
        // made visible again at its layout height, in case the view showed an empty entry before.
        if (!item.equals("")){
            helper.setText(R.id.tv_search,item);
            helper.setGone(R.id.content, true);
            helper.getView(R.id.content).getLayoutParams().height = DensityUtil.dp2px(mContext, 52);
        }else{
            LinearLayout ll_content = helper.getView(R.id.content);
            ll_content.setVisibility(View.GONE);
            ll_content.getLayoutParams().height=0;
        }
    }
}
