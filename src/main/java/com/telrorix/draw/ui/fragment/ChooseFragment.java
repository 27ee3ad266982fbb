/*
 * Shows the choice entries of one choice type, loaded through ChoicePresenter, with an ad in a
 * separate container. Type "0" always loads with user id 0. Any other type loads with the stored
 * userId and also registers on EventBus, so that MessageEvents of type 1 and 3 reload the list.
 * Results arrive in allChoiceResponse, which creates the ChooseAdapter once and replaces its data
 * on later loads. For the ad, an express native ad is tried first, and if it reports an error a
 * plain native ad fills the same container.
 */
package com.telrorix.draw.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrorix.draw.R;
import com.telrorix.draw.base.BaseFragment;
import com.telrorix.draw.contract.ChoiceContract;
import com.telrorix.draw.event.MessageEvent;
import com.telrorix.draw.presenter.ChoicePresenter;
import com.telrorix.draw.ui.activity.CreateChooseActivity;
import com.telrorix.draw.ui.activity.LoginActivity;
import com.telrorix.draw.ui.activity.TurntableActivity;
import com.telrorix.draw.ui.adapter.ChooseAdapter;
import com.telrorix.draw.ui.bean.ChooseBean;
import com.telrorix.draw.ui.bean.DefaultBean;
import com.telrorix.draw.utils.DensityUtil;
import com.telrorix.draw.utils.DialogUtil;
import com.telrorix.draw.utils.SharepreferenceUtils;
import com.telrorix.draw.utils.Utils;
import com.telrorix.draw.utils.ad.NativeAdUtils;
import com.google.gson.JsonObject;
import com.welvovio.adklein.ad.AdKleinError;
import com.welvovio.adklein.ad.AdKleinNativeAd;
import com.welvovio.adklein.ad.AdKleinNativeAdData;
import com.welvovio.adklein.ad.AdKleinNativeAdListener;
import com.welvovio.adklein.ad.AdKleinNativeExpressAd;
import com.welvovio.adklein.ad.AdKleinNativeExpressAdData;
import com.welvovio.adklein.ad.AdKleinNativeExpressAdListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChooseFragment extends BaseFragment<ChoicePresenter> implements ChoiceContract.IView {

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.bt_create_choose)
    public Button btCreateChoose;
    @BindView(R.id.container)
    public FrameLayout container;
    public Unbinder unbinder;
    /**
     * Read from the arguments. The value "0" selects the path that ignores the stored user id.
     */
    public String choiceType;
    /**
     * Null until the first successful response. allChoiceResponse uses the null check to choose
     * between building the adapter and refilling it.
     */
    public ChooseAdapter adapter;
    /**
     * Created by the first getInforAd call and reused on later calls.
     */
    public AdKleinNativeExpressAd nativeGG;
    /**
     * Fallback ad, created on the first express-ad error and reused afterwards.
     */
    public AdKleinNativeAd adKleinNativeAd;

    /**
     * The type is stored in the arguments under the key type, so it is kept when the fragment is
     * re-created.
     */
    public static ChooseFragment getInstance(String type) {
        ChooseFragment fragment = new ChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        choiceType = getArguments().getString("type");
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        // mPresenter is null until this line, yet the refresh listener and the event handler below
        // both call it.
        mPresenter = new ChoicePresenter(getActivity(), this);
        // For example, type "0" calls getAllChoice(0, "0"). Type "1" calls getAllChoice with the
        // stored id and "1", and then registers for events.
        if ("0".equals(choiceType)) {
            mPresenter.getAllChoice(0, choiceType);
        } else {
            mPresenter.getAllChoice(SharepreferenceUtils.getInt("userId", context), choiceType);
            // The guard stops a second initData call from registering again, which EventBus
            // rejects with an exception.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }


        getInforAd();


        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is closed at once, before the request is sent, so the indicator does
                // not follow the network call.
                refreshLayout.finishRefresh();
                // Read again on each pull, so a login since initData takes effect.
                int userId = SharepreferenceUtils.getInt("userId", context);
                if ("0".equals(choiceType)) {
                    mPresenter.getAllChoice(0, choiceType);
                } else {
                    mPresenter.getAllChoice(userId, choiceType);
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose;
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

    @Subscribe
    public void refresh(MessageEvent messageEvent) {
        if (messageEvent.getType() == 3) {
            mPresenter.getAllChoice(SharepreferenceUtils.getInt("userId", context), choiceType);
        } else if (messageEvent.getType() == 1) {

            int userId = SharepreferenceUtils.getInt("userId", context);
            if (userId > 0) {
                mPresenter.getAllChoice(userId, choiceType);
            }
        }
    }

    @OnClick(R.id.bt_create_choose)
    public void onViewClicked() {
        // Opens the creation screen with no extras, unlike the edit path, which passes the item
        // and the type.
        startActivity(new Intent(context, CreateChooseActivity.class));
    }

    @Override
    public void allChoiceResponse(ChooseBean bean) {
        // Utils.requestResult decides whether the response counts as a success; if it does not,
        // the list is left as it was.
        if (Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
            // The first success builds the adapter and its click listener, and later successes
            // only swap the data, so the listener is attached once.
            if (adapter == null) {
                adapter = new ChooseAdapter(bean.getData(), choiceType);
                adapter.bindToRecyclerView(rvContent);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Every child click checks login first: a stored userId of 0 or below
                        // opens LoginActivity and ends the handler.
                        if (SharepreferenceUtils.getInt("userId", context) <= 0) {
                            startActivity(new Intent(context, LoginActivity.class));
                            return;
                        }
                        // The item comes from the adapter that reported the click, at the clicked
                        // position.
                        ChooseBean.DataBean item = (ChooseBean.DataBean) adapter.getItem(position);
                        switch (view.getId()) {
                            case R.id.tv_choose:
                                // Choosing and editing both pass the item under data and the
                                // choice type under type.
                                startActivity(new Intent(context, TurntableActivity.class).putExtra("data", item).putExtra("type", choiceType));
                                break;
                            case R.id.tv_delete:
                                // Builds the delete request body from the user id and the item's
                                // title id, and hands it, together with the presenter, to the
                                // confirmation dialog.
                                JsonObject object = new JsonObject();
                                object.addProperty("userId", SharepreferenceUtils.getInt("userId", context));
                                object.addProperty("titleId", item.getTitleId());
                                object.addProperty("titleId", item.getTitleId());
                                DialogUtil.deleteTipDialog(context, "是否确认删除该条记录", "0", mPresenter, object);
                                break;
                            case R.id.tv_edit:
                                startActivity(new Intent(context, CreateChooseActivity.class).putExtra("data", item).putExtra("type", choiceType));
                                break;
                        }

                    }
                });
            } else {
                // setNewData replaces the whole list and redraws it.
                adapter.setNewData(bean.getData());
            }
        }
    }

    @Override
    public void deleteResponse(DefaultBean bean) {
        if (Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
            // After a successful delete the list reloads with the stored user id, whatever
            // choiceType is.
            mPresenter.getAllChoice(SharepreferenceUtils.getInt("userId", context), choiceType);
        }
    }

    /**
     * Creates the express ad on the first call and asks for one ad on every call. The width is the
     * screen width minus 20 dp and the height argument is 0; for example, a 1080 px screen with 20
     * dp at 60 px gives a width of 1020.
     */
    public final void getInforAd() {

        if (nativeGG == null) {
            nativeGG = new AdKleinNativeExpressAd(
                    getActivity(),
                    // 广告位ID
                    "YOUR_NATIVE_EXPRESS_AD_ID",
                    new AdKleinNativeExpressAdListener() {
                        @Override
                        public void onError(AdKleinError adKleinError) {
                            // Any load error clears the container and falls back to the plain
                            // native ad.
                            container.removeAllViews();
                            loadNativeAd();
                        }

                        @Override
                        public void onAdLoaded(List<AdKleinNativeExpressAdData> list) {
                            // A null or empty result leaves the container as it was.
                            if (list == null || list.size() == 0) {
                                return;
                            }
                            // Only the first ad is used; its view is put into the cleared
                            // container before render is called.
                            final AdKleinNativeExpressAdData bindData = list.get(0);
                            container.removeAllViews();
                            container.addView(bindData.getView());
                            // 开始渲染
                            bindData.render();
                        }

                        @Override
                        public void onRenderFail(AdKleinNativeExpressAdData adKleinNativeExpressAdData, AdKleinError adKleinError) {

                            // A render failure clears the container but, unlike onError, does not
                            // try the plain native ad.
                            container.removeAllViews();
                        }

                        @Override
                        public void onAdClose(AdKleinNativeExpressAdData data) {
                            // Closing the ad removes it from the container.
                            container.removeAllViews();
                        }

                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onAdShow() {
                        }
                    },
                    getScreenWidth() - DensityUtil.dp2px(context, 20),
                    0);


        }
        // Each call asks for one ad, so calling getInforAd again replaces the shown ad once a new
        // one loads.
        nativeGG.load(1);


    }

    public final void loadNativeAd() {

        // Created only once; later calls reuse it and simply load again.
        if (adKleinNativeAd == null) {
            NativeAdUtils nativeAdUtils = new NativeAdUtils();
            adKleinNativeAd = new AdKleinNativeAd(
                    getActivity(),
                    // 广告位ID
                    "YOUR_NATIVE_AD_ID",
                    new AdKleinNativeAdListener() {
                        @Override
                        public void onAdLoaded(List<AdKleinNativeAdData> list) {
                            // NativeAdUtils draws the first ad into the same container, using the
                            // context cast to an Activity.
                            nativeAdUtils.showNativeAd(list.get(0), (Activity) context, container);
                            // If the list adapter already exists, it is told to redraw its rows.
                            if (adapter != null)
                                adapter.notifyDataSetChanged();

                        }

                        @Override
                        public void onAdShow() {
                        }

                        @Override
                        public void onAdClose(AdKleinNativeAdData data) {

                            // Closing clears the container, as for the express ad.
                            container.removeAllViews();
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onError(AdKleinError adKleinError) {

                        }
                    },
                    // 创建NativeAd时，会使用这里的参数来适配图片尺寸
                    getScreenWidth(),
                    0
            );
        }

        // Asks for one ad on every call, reusing the same instance.
        adKleinNativeAd.load(1);

    }

    /**
     * Reads the default display size into a Point and returns its x in pixels. The fragment must
     * be attached, because the lookup goes through getActivity().
     */
    public final float getScreenWidth() {
        Point point = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(point);

        return point.x;

    }
}
