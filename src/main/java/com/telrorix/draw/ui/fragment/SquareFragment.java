package com.telrorix.draw.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telrorix.draw.R;
import com.telrorix.draw.base.BaseFragment;
import com.telrorix.draw.contract.SearchContract;
import com.telrorix.draw.presenter.SearchPresenter;
import com.telrorix.draw.ui.adapter.SearchAdapter;
import com.telrorix.draw.ui.bean.DefaultListBean;
import com.telrorix.draw.utils.Utils;

import java.util.ArrayList;

/**
 * 广场
 * Searches the square activities by name and lists the names found.
 */
public class SquareFragment extends BaseFragment<SearchPresenter> implements SearchContract.IView {
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.rv_search)
    public RecyclerView rvSearch;
    public Unbinder unbinder;
    public SearchAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_square;
    }

    @Override
    public void initData() {
        rvSearch.setLayoutManager(new LinearLayoutManager(context));
        // The list starts empty; each search result replaces its data.
        adapter = new SearchAdapter(new ArrayList<String>());
        adapter.bindToRecyclerView(rvSearch);
        mPresenter = new SearchPresenter(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.bt_search)
    public void onViewClicked() {
        // The name is trimmed; an empty name is sent as it is and the server decides what matches.
        mPresenter.search(etSearch.getText().toString().trim());
    }

    @Override
    public void response(DefaultListBean bean) {
        // The list on screen is kept when the request fails.
        if (Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
            adapter.setNewData(bean.getData());
        }
    }
}
