/*
 * Binds each TaskPersonBean to one row of the item_task_person layout. On every bind the row
 * background gets a rounded shadow, the user name is set, and Glide loads the user picture into
 * the head ImageView, cropped to a circle.
 */
package com.telrorix.draw.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrorix.draw.R;
import com.telrorix.draw.ui.bean.TaskPersonBean;
import com.telrorix.draw.utils.ShadowManager;

import java.util.List;

public class TaskPersonAdapter extends BaseQuickAdapter<TaskPersonBean,BaseViewHolder> {

    public TaskPersonAdapter(@Nullable List<TaskPersonBean> data) {
        super(R.layout.item_task_person,data);
    }

    @Override
    public void convert(BaseViewHolder holder, TaskPersonBean bean) {

        // This runs on every bind, so a recycled row view is styled again each time it is reused.
        ShadowManager.addRadius5(mContext,holder.getView(R.id.ll_item),"#80e2e0e0");

        holder.setText(R.id.tv_name,bean.getUserName());

        // The head drawable is shown when the picture cannot be loaded, and the image is cropped
        // to a circle either way.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .error(R.drawable.head);
        RequestBuilder<Drawable> request = Glide.with(mContext)
                .load(bean.getUserPic());
        request.apply(options);
        request.into((ImageView) holder.getView(R.id.iv_head));

    }
}
