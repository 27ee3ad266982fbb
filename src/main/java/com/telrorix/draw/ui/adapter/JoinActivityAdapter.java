/*
 * Binds PartBean activities to item_my_activity rows showing creator name, activity title,
 * creation time, a round creator avatar and an icon for the activity type. The delete control is
 * reported as an item-child click. A missing user name is filled in from the stored userName
 * preference.
 */
package com.telrorix.draw.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrorix.draw.R;
import com.telrorix.draw.ui.bean.PartBean;
import com.telrorix.draw.utils.SharepreferenceUtils;

import java.util.List;

public class JoinActivityAdapter extends BaseQuickAdapter<PartBean, BaseViewHolder> {

    public JoinActivityAdapter(@Nullable List<PartBean> data) {
        super(R.layout.item_my_activity, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PartBean item) {
        if (TextUtils.isEmpty(item.getUserName())) {
            // The stored name is written into the item itself, so later binds of the same item
            // find it set and skip the lookup.
            item.setUserName(SharepreferenceUtils.getInfo("userName", mContext));
        }
        helper.setText(R.id.tv_create_name, item.getUserName());
        helper.setText(R.id.tv_title, item.getActivityName());
        helper.setText(R.id.tv_create_time, item.getCreateTime());
        ImageView typeIcon = helper.getView(R.id.image);

        ImageView head = helper.getView(R.id.iv_head);
        RequestOptions options = new RequestOptions() //配置圆形
                .circleCrop()
                .error(R.drawable.head);
        Glide.with(mContext)
                .load(item.getUserPic())
                .apply(options)
                .into(head);
        // Type codes "0" to "3" each pick an icon. For null or any other code the ImageView is not
        // touched, so a reused row keeps whatever icon it showed before.
        if (item.getActivityType() != null) {
            switch (item.getActivityType()) {
                case "0":
                    typeIcon.setImageResource(R.drawable.m_chouqian);
                    break;
                case "1":
                    typeIcon.setImageResource(R.drawable.m_xuanze);
                    break;
                case "2":
                    typeIcon.setImageResource(R.drawable.m_touzi);
                    break;
                case "3":
                    typeIcon.setImageResource(R.drawable.m_renwu);
                    break;
            }
        }
        // fl_delete taps reach the adapter's OnItemChildClickListener with the row position.
        helper.addOnClickListener(R.id.fl_delete);
    }
}
