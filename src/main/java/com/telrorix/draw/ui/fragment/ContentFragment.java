/*
 * Shows one list of draw activities: the ones the user started (type 0) or the ones the user
 * joined (any other type). It also routes taps on those list items. getInstance packs the starting
 * list and the type into the arguments. initData unpacks them, fills a JoinActivityAdapter and
 * wires the item click, the delete button and pull-to-refresh. The presenter reports back through
 * the UserContract.IView callbacks, which either replace the adapter data or, after a successful
 * delete, request the list again.
 */
package com.telrorix.draw.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrorix.draw.R;
import com.telrorix.draw.base.BaseFragment;
import com.telrorix.draw.contract.UserContract;
import com.telrorix.draw.presenter.UserPresenter;
import com.telrorix.draw.ui.activity.AllResultActivity;
import com.telrorix.draw.ui.activity.DrawResultActivity;
import com.telrorix.draw.ui.activity.TaskResultActivity;
import com.telrorix.draw.ui.adapter.JoinActivityAdapter;
import com.telrorix.draw.ui.bean.DefaultBean;
import com.telrorix.draw.ui.bean.PartBean;
import com.telrorix.draw.ui.bean.UserCreateListBean;
import com.telrorix.draw.ui.bean.UserPartListBean;
import com.telrorix.draw.utils.DialogUtil;
import com.telrorix.draw.utils.ShareManager;
import com.telrorix.draw.utils.SharepreferenceUtils;
import com.telrorix.draw.utils.Utils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.List;

public class ContentFragment extends BaseFragment<UserPresenter> implements UserContract.IView {
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are usable only
     * between those two calls.
     */
    public Unbinder unbinder;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    public JoinActivityAdapter joinActivityAdapter;
    /**
     * userId is read once from preferences in initData; type picks the started list (0) or the
     * joined list (anything else) for refresh and delete.
     */
    public int userId, type;
    public List<PartBean> mList;

    /**
     * The cast to Serializable needs a serializable list implementation such as ArrayList, or it
     * throws ClassCastException; a null list is stored as null.
     */
    public static ContentFragment getInstance(List<PartBean> list, int type) {
        ContentFragment fragment = new ContentFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putSerializable("data", (Serializable) list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_content;
    }

    @Override
    public void initData() {
        userId = SharepreferenceUtils.getInt("userId", context);
        type = getArguments().getInt("type");
        // The list packed by getInstance comes back here through an unchecked cast and stays in
        // the adapter until a response replaces it.
        mList = (List<PartBean>) getArguments().getSerializable("data");
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        joinActivityAdapter = new JoinActivityAdapter(mList);
        joinActivityAdapter.bindToRecyclerView(rvContent);
        joinActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PartBean item = (PartBean) adapter.getItem(position);
                String activityStatus = item.getActivityStatus();
                // Calling equals on the literal keeps a null status from throwing; only status "0"
                // shows the tip that the organiser has ended the activity, and any other status,
                // null included, goes on to navigation.
                if ("0".equals(activityStatus)) {
                    DialogUtil.cTipDialog(context, "发起人已经将活动结束了你可以联系活动发起人");
                } else {
                    // A switch on a null String throws NullPointerException, so items without a
                    // type are skipped; types other than "0", "1" and "3" open nothing either.
                    if (item.getActivityType() != null) {
                        switch (item.getActivityType()) {
                            case "0"://抽签活动
                                startActivity(new Intent(context, DrawResultActivity.class).putExtra("id", item.getActivityId()));
                                break;
                            case "1"://选物品活动
                                // isHot maps to the "type" extra as "0" when true and "1"
                                // otherwise, the same mapping the share path uses for choiceType.
                                startActivity(new Intent(context, AllResultActivity.class).putExtra("id", item.getActivityId())
                                        .putExtra("type", item.isHot() ? "0" : "1").putExtra("choiceTitle", item.getActivityName()));
                                break;
                            case "3"://任务分配
                                startActivity(new Intent(context, TaskResultActivity.class).putExtra("taskId", item.getActivityId()));
                                break;
                        }
                    }
                }
            }
        });
        joinActivityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PartBean item = (PartBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.fl_delete://删除
                        // The request body carries the item's id and type plus the user id read
                        // fresh from preferences rather than from the cached userId field.
                        JsonObject object = new JsonObject();
                        object.addProperty("activityId", item.getActivityId());
                        object.addProperty("activityType", item.getActivityType());
                        object.addProperty("userId", SharepreferenceUtils.getInt("userId", context));
                        // The presenter may not exist yet, so it is created on demand with this
                        // fragment as its view; delete and refresh responses come back through it.
                        if (mPresenter == null) {
                            mPresenter = new UserPresenter(getActivity(), ContentFragment.this);
                        }
                        // Only the started list (type 0) gets a share path and tip with its delete
                        // dialog; the joined list uses the plain tip dialog with 1 as its last
                        // argument.
                        if (type == 0) {
                            String path = "";
                            String tip = "";
                            switch (String.valueOf(item.getActivityType())) {
                                case "0":
                                    // Example: activityId 12 named Lunch gives
                                    // pages/activity/index?taskId=12&theme=Lunch&activityType=0;
                                    // the %d format takes an integral id.
                                    path = String.format("pages/activity/index?taskId=%d&theme=%s&activityType=0", item.getActivityId(), item.getActivityName());
                                    tip = "有啥决定？抽签决定！";
                                    break;
                                case "1":
                                    path = String.format("pages/activity/index?taskId=%d&choiceType=%s&theme=%s&activityType=1", item.getActivityId(), item.isHot() ? "0" : "1", item.getActivityName());
                                    tip = "一起来玩乐，看看你选啥";
                                    break;
                                // Type "2" leaves path and tip empty and, unlike default, starts
                                // no share.
                                case "2":
                                    break;
                                case "3":
                                    path = String.format("pages/activity/index?taskId=%d&theme=%s&activityType=3", item.getActivityId(), item.getActivityName());
                                    tip = "邀请你参与分配任务，看看你会分到啥";
                                    break;
                                default:
                                    // For an unlisted activity type, null too, the share happens
                                    // straight away, and the delete dialog still opens with an
                                    // empty path and tip.
                                    ShareManager.shareMineProgram(context);
                                    break;
                            }
                            DialogUtil.deleteDialog(context, mPresenter, object, path, tip);
                        } else {
                            DialogUtil.deleteTipDialog(context, null, null, mPresenter, object, 1);
                        }
                        break;
                }
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator closes at once, before the request goes out, so it does
                // not wait for the response; new rows arrive later through partResponse or
                // initiateResponse.
                refreshLayout.finishRefresh();
                if (mPresenter == null) {
                    mPresenter = new UserPresenter(getActivity(), ContentFragment.this);
                }
                // Type 0 reloads the started list, any other type the joined list.
                if (type == 0) {
                    mPresenter.initiateList(userId);
                } else {
                    mPresenter.partList(userId);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout; binding right after it lets initData and the
        // listeners reach rvContent and refresh.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the view references once the view is gone, while the fragment itself may
        // live on.
        unbinder.unbind();
    }

    @Override
    public void partResponse(UserPartListBean bean) {
        // Only when requestResult accepts the code, message and HTTP status do the joined rows
        // replace the adapter contents; otherwise the old rows stay.
        if (Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
            joinActivityAdapter.setNewData(bean.getData().getPartDtos());
        }
    }

    @Override
    public void initiateResponse(UserCreateListBean bean) {
        if (Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
            // Same rule for the started list, taken from getInitiateDtos.
            joinActivityAdapter.setNewData(bean.getData().getInitiateDtos());
        }
    }

    @Override
    public void partDelete(DefaultBean bean) {
        if (Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
            // A successful delete reloads the joined list through mPresenter, which the
            // child-click handler made sure existed before sending the delete.
            mPresenter.partList(userId);
        }
    }

    @Override
    public void initiateDelete(DefaultBean bean) {
        if (Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
            // A successful delete of a started activity reloads the started list the same way.
            mPresenter.initiateList(userId);
        }
    }
}
