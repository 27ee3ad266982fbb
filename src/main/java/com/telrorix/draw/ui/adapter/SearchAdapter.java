package com.telrorix.draw.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrorix.draw.R;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public SearchAdapter(@Nullable List<String> data) {
        super(R.layout.item_search, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // An empty string collapses the row to zero height. A non-empty row gets its text but is
        // not made visible again here.
        if (!item.equals("")){
            helper.setText(R.id.tv_search,item);
        }else{
            LinearLayout ll_content = helper.getView(R.id.content);
            ll_content.setVisibility(View.GONE);
            ll_content.getLayoutParams().height=0;
        }
    }
}
