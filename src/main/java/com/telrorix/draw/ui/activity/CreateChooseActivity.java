/*
 * Lets the user write a choice title and a list of option rows, either as a new choice or as an
 * edit of one passed in the intent. initData fills the row container from the intent's data, or
 * with one blank row. Only rows built from existing options are given their option id as a view
 * tag. On submit, the non-empty row texts become an insert request, or an update request in which
 * tagged rows keep their ids and the others go with a null id. A successful response posts
 * EventBus events and closes the screen.
 */
package com.telrorix.draw.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrorix.draw.R;
import com.telrorix.draw.base.BaseActivity;
import com.telrorix.draw.contract.ChoiceCreateContract;
import com.telrorix.draw.event.MessageEvent;
import com.telrorix.draw.presenter.ChoiceCreatePresenter;
import com.telrorix.draw.ui.bean.ChooseBean;
import com.telrorix.draw.ui.bean.ChooseInsertBean;
import com.telrorix.draw.ui.bean.ChooseUpdateBean;
import com.telrorix.draw.ui.bean.DefaultBean;
import com.telrorix.draw.utils.DensityUtil;
import com.telrorix.draw.utils.DialogUtil;
import com.telrorix.draw.utils.SharepreferenceUtils;
import com.telrorix.draw.utils.Utils;
import com.telrorix.draw.view.MyLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建选择
 */
public class CreateChooseActivity extends BaseActivity<ChoiceCreatePresenter> implements ChoiceCreateContract.IView {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_choose_title)
    public TextView tvChooseTitle;
    @BindView(R.id.iv_title)
    public ImageView ivTitle;
    @BindView(R.id.et_title)
    public EditText etTitle;
    @BindView(R.id.switch_bright1)
    public Switch switchBright1;
    @BindView(R.id.my_llt)
    public MyLinearLayout myLlt;
    /**
     * Set only when editing. Its presence picks the update path over insert on submit, and it
     * supplies the title id sent back.
     */
    public ChooseBean.DataBean dataBean;
    /**
     * The existing options from the intent, seeded here. Removing a row drops its entry; submit
     * matches the remaining rows against these by tag.
     */
    public List<ChooseUpdateBean.OptionListBean> optionListBeanList = new ArrayList<>();
    /**
     * Read from the intent and passed unchanged to the presenter's update call; the insert path
     * does not use it.
     */
    public String type;

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
        tvTitle.setText("帮我做选择");

        // The title field gets the same gravity switching as each option row.
        addTextLisenter(etTitle);

        dataBean = (ChooseBean.DataBean) getIntent().getSerializableExtra("data");
        if (dataBean != null) {
            //编辑
            etTitle.setText(dataBean.getChoiceTitle());
            List<ChooseBean.DataBean.OptionsListDtosBean> optionsListDtos = dataBean.getOptionsListDtos();

            // Each existing option becomes a tagged row, and getView(bean) also records it in
            // optionListBeanList, so this loop is what seeds that list.
            for (ChooseBean.DataBean.OptionsListDtosBean o : optionsListDtos) {
                myLlt.addView(getView(o));
            }
        } else {
            //新建
            myLlt.addView(getView());
        }
    }

    /**
     * 获取一个子ui
     */
    public final View getView() {
        // Inflated without a parent, so the root's XML layout params are dropped. The params set
        // below give every row full width, 52dp height and a 15dp gap.
        View view = LayoutInflater.from(context).inflate(R.layout.item_create_choose, null);
        view.findViewById(R.id.fl_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getView() sets no tag and adds no entry to optionListBeanList, so removing such
                // a row only takes it out of the container.
                myLlt.removeView(view);
            }
        });
        EditText etTitle = view.findViewById(R.id.et_title);
        addTextLisenter(etTitle);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(context, 52));
        params.bottomMargin = DensityUtil.dp2px(context, 15);
        view.setLayoutParams(params);
        return view;
    }

    public final View getView(ChooseBean.DataBean.OptionsListDtosBean optionsListDtosBean) {
        final int id = optionsListDtosBean.getId();
        View view = LayoutInflater.from(context).inflate(R.layout.item_create_choose, null);
        view.findViewById(R.id.fl_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The linear search stops at the first matching id, so with duplicate ids a later
                // entry would stay in the list.
                for (int i = 0; i < optionListBeanList.size(); i++) {
                    if (id == optionListBeanList.get(i).getId()) {
                        optionListBeanList.remove(i);
                        break;
                    }
                }
                myLlt.removeView(view);
            }
        });
        // Submit casts this tag back to int and compares it with the ids in optionListBeanList; a
        // row without a tag is always sent as a new option.
        view.setTag(id);
        optionListBeanList.add(new ChooseUpdateBean.OptionListBean(optionsListDtosBean.getId(), optionsListDtosBean.getOptions()));

        EditText etTitle = view.findViewById(R.id.et_title);
        addTextLisenter(etTitle);
        // The text is set after the watcher is attached, so a row prefilled with text starts
        // centred.
        etTitle.setText(optionsListDtosBean.getOptions());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(context, 52));
        params.bottomMargin = DensityUtil.dp2px(context, 15);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Centres the text while the field has content and aligns it left once it is empty. It reacts
     * to every change, including setText calls made in code.
     */
    public final void addTextLisenter(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    editText.setGravity(Gravity.LEFT);
                } else {
                    editText.setGravity(Gravity.CENTER);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_back, R.id.ll_add, R.id.bt_success})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_add:
                myLlt.addView(getView());
                break;
            case R.id.bt_success:
                String etTitleValue = etTitle.getText().toString();

                // An empty title stops the submit with a tip dialog before any request is built.
                if (TextUtils.isEmpty(etTitleValue)) {
                    DialogUtil.showTipDialog(context, "选择标题不能为空");
                    return;
                }
                int userId = SharepreferenceUtils.getInt("userId", context);
                // The presenter is created on the first submit if none is set yet, and reused
                // afterwards.
                if (mPresenter == null) {
                    mPresenter = new ChoiceCreatePresenter(this, this);
                }

                // Cleared on every submit so that texts collected by an earlier tap whose request
                // failed are not sent again.
                titleList.clear();
                if (dataBean != null) {
                    //更新
                    ChooseUpdateBean updateBean = new ChooseUpdateBean();
                    updateBean.setUserId(userId);
                    updateBean.setChoiceTitle(etTitleValue);
                    updateBean.setTitleId(dataBean.getTitleId());

                    //查找原来数据的id，如果原来的id不在集合中，则添加为一个新条目
                    // Built anew on each submit from the rows' current text: a cleared row is left
                    // out, and a repeat tap after a failed request sends no option twice.
                    List<ChooseUpdateBean.OptionListBean> options = new ArrayList<>();
                    // Example: the seeded options are 7 and 9. The user removes row 9, edits row 7
                    // to A, adds a row B and leaves another row blank. The loop sends (7, A) and
                    // (null, B), skips the blank row and sends nothing for 9.
                    for (int i = 0; i < myLlt.getChildCount(); i++) {
                        View childAt = myLlt.getChildAt(i);
                        EditText et_title = childAt.findViewById(R.id.et_title);
                        String title = et_title.getText().toString();
                        if (TextUtils.isEmpty(title)) {
                            continue;
                        }

                        boolean matched = false;
                        for (int j = 0; j < optionListBeanList.size(); j++) {
                            // The null check matters because rows from getView() get no tag, and
                            // casting a null tag to int would throw.
                            if (childAt.getTag() != null && (int) childAt.getTag() == optionListBeanList.get(j).getId()) {
                                matched = true;
                                options.add(new ChooseUpdateBean.OptionListBean(optionListBeanList.get(j).getId(), title));
                                break;
                            }
                        }

                        if (!matched) {
                            options.add(new ChooseUpdateBean.OptionListBean(null, title));
                        }
                    }
                    updateBean.setOptionList(options);
                    mPresenter.update(type, updateBean);
                } else {
                    //插入
                    ChooseInsertBean insertBean = new ChooseInsertBean();
                    insertBean.setUserId(userId);
                    insertBean.setChoiceTitle(etTitleValue);
                    // Insert has no ids to match, so it just gathers the non-empty row texts in
                    // display order.
                    for (int i = 0; i < myLlt.getChildCount(); i++) {
                        View childAt = myLlt.getChildAt(i);
                        EditText et_title = childAt.findViewById(R.id.et_title);
                        String title = et_title.getText().toString();
                        if (TextUtils.isEmpty(title)) {
                            continue;
                        }
                        titleList.add(title);
                    }
                    insertBean.setOptionList(titleList);
                    mPresenter.insert(insertBean);
                }
                break;
        }
    }

    /**
     * Option texts for a new choice, rebuilt on each insert submit; the update path clears it but
     * does not fill it.
     */
    public List<String> titleList = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.activity_edit_choose;
    }

    @Override
    public void insertResponse(DefaultBean bean) {
        // Only a true result from requestResult leads to the events and finish; otherwise the
        // screen stays open with its rows intact for another try.
        if (Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
            // An insert posts events with codes 3 and 5, while an update posts only code 3.
            EventBus.getDefault().post(new MessageEvent(3));
            EventBus.getDefault().post(new MessageEvent(5));
            finish();
        }
    }

    @Override
    public void updateResponse(DefaultBean bean) {
        if (Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
            EventBus.getDefault().post(new MessageEvent(3));
            finish();
        }
    }
}
