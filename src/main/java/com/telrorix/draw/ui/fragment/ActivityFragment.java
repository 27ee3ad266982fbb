/*
 * Shows a list of empty rows inside a pull-to-refresh layout. getInstance stores the row count in
 * the fragment arguments. initData reads the count back, builds that many ActivityBean items and
 * binds an ActivityAdapter to the RecyclerView. ButterKnife binds the view fields in onCreateView
 * and releases them in onDestroyView.
 */
package com.telrorix.draw.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrorix.draw.R;
import com.telrorix.draw.base.BaseFragment;
import com.telrorix.draw.ui.adapter.ActivityAdapter;
import com.telrorix.draw.ui.bean.ActivityBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ActivityFragment extends BaseFragment {

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    public Unbinder unbinder;

    /**
     * The system keeps fragment arguments when it re-creates the fragment, but it does not keep
     * constructor parameters. The count therefore travels in a Bundle under the key size.
     */
    public static ActivityFragment getInstance(int size){
        ActivityFragment fragment = new ActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("size",size);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // A missing key gives 0, which leaves the list empty.
        int size = getArguments().getInt("size", 0);

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });

        rvContent.setLayoutManager(new LinearLayoutManager(context));
        List<ActivityBean> beans = new ArrayList<>();
        // For example, a size of 3 gives three ActivityBean rows.
        for (int i = 0; i < size; i++) {
            beans.add(new ActivityBean());
        }
        ActivityAdapter adapter = new ActivityAdapter(beans);
        // bindToRecyclerView sets the adapter on rvContent and also keeps the recycler view inside
        // BaseQuickAdapter.
        adapter.bindToRecyclerView(rvContent);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view from the superclass is needed for binding. The returned Unbinder is kept so
        // that onDestroyView can release the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields bound in onCreateView, so the fragment stops holding views that
        // have been destroyed.
        unbinder.unbind();
    }

}
