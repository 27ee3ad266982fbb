/*
 * Adapter for EditChooseBean rows whose title field centres its text while it holds any and aligns
 * it left once it is empty. The constructor passes layout 0 and no data, so the adapter starts
 * empty.
 */
package com.telrorix.draw.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrorix.draw.R;
import com.telrorix.draw.ui.bean.EditChooseBean;

public class EditChooseAdapter extends BaseQuickAdapter<EditChooseBean, BaseViewHolder> {

    protected EditChooseAdapter() {
        super(0, null);
    }

    @Override
    public void convert(BaseViewHolder helper, EditChooseBean item) {
        EditText et_title=helper.getView(R.id.et_title);

        // The watcher reads the field's text after each change and sets its gravity from that.
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing the first character centres the text; deleting the last one returns it to
                // the left.
                if (TextUtils.isEmpty(s.toString())){
                    et_title.setGravity(Gravity.LEFT);
                }else{
                    et_title.setGravity(Gravity.CENTER);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
}
