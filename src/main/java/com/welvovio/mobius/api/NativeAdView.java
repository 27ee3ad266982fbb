/*
 * Base view for a native ad. From construction it watches scroll and layout passes until the ad is
 * visible enough, then reports exposure once. render() inflates a layout chosen by the response's
 * render style and fills in the text. It then either sets up a video or loads one to three images
 * over the network. The video setup uses a cover image, pauses and resumes with the host activity,
 * and pauses while the view is mostly hidden. Subclasses learn the outcomes through the abstract
 * callbacks, and currentPosition is the shared paused position used by the lifecycle, scroll and
 * frame-capture code.
 */
package com.welvovio.mobius.api;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.welvovio.mobius.api.ad.MobiusAdResponse;
import com.welvovio.mobius.api.ad.R;

import java.util.HashMap;

abstract public class NativeAdView extends FrameLayout {

  public MobiusAdResponse adResponse;//广告数据
  public Context context;//广告上下文
  public AdSize adSize;//广告大小
  /**
   * Set only in onMobiusAdExposure, so exposure is tracked at most once per view.
   */
  public boolean mIsAdExposure = false;//是否已曝光
  /**
   * Makes a second render() call return without inflating the layout again.
   */
  public boolean mIsAdRender = false;//是否已渲染数据
  /**
   * Kept in milliseconds; interceptFrame converts it to the microseconds the retriever expects.
   */
  public int currentPosition = 0;//当前暂停的位置(暂停时存储)（ms)
  /**
   * Once true, the next host resume unregisters the lifecycle callbacks instead of restarting
   * playback.
   */
  public boolean mIsVideoCompletion = false;//视频是否播放完成
  public Application.ActivityLifecycleCallbacks lifecycleCallbacks;//前后台监听(视频出错时解除)

  /**
   * Both tree listeners only call onMobiusAdExposure, which removes them after the first exposure.
   */
  public ViewTreeObserver.OnScrollChangedListener mTreeScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
    @Override
    public void onScrollChanged() {
      onMobiusAdExposure();
    }
  };

  public ViewTreeObserver.OnGlobalLayoutListener mTreeGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener(){

    @Override
    public void onGlobalLayout() {
      onMobiusAdExposure();
    }
  };

  /**
   * 拦截视频帧设置到ImageView
   * @param retriever     MediaMetadataRetriever
   * @param videoCover    ImageView
   */
  public final void interceptFrame(MediaMetadataRetriever retriever, ImageView videoCover) {
    // A pause at 2500 ms asks for the frame nearest 2,500,000 µs; OPTION_CLOSEST picks the closest
    // frame rather than only a sync frame.
    Bitmap bitmap = retriever.getFrameAtTime(currentPosition * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
    videoCover.setImageBitmap(bitmap);
    // Showing the captured still over the VideoView keeps the paused picture visible.
    videoCover.setVisibility(VISIBLE);
  }

  /***
   * 监听当前app置于前台或者后台
   * 当 activity 进入后台 保存当前界面 并受停止播放视频
   * 当 activity 回到前台 继续播放视频
   * @param videoView VideoView
   * @param videoCover ImageView
   * @param retriever MediaMetadataRetriever
   */
  public final void initListener(final VideoView videoView, final ImageView videoCover, final MediaMetadataRetriever retriever) {
    if (getContext() == null) {
      return;
    }
    // The cast requires the view's context to be an Activity; any other context throws
    // ClassCastException here.
    Activity activity = (Activity) getContext();
    Application application = activity.getApplication();
    // Registered on the Application, so it fires for every activity, but only the host's pause and
    // resume are acted on. It is removed on a resume after the video completes, on a video error,
    // or when the host is destroyed.
    lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

      }

      @Override
      public void onActivityDestroyed(Activity activity) {
        // Compared by identity, so only the host activity's destruction releases the retriever.
        if (activity == getContext()) {
          activity.getApplication().unregisterActivityLifecycleCallbacks(this);
          retriever.release();
        }
      }

      @Override
      public void onActivityPaused(Activity activity) {
        if (activity != getContext()) return;
        if (videoView.isPlaying()) {
          // The subclass is told first, then the player is paused; the position is read only after
          // the pause so the captured frame matches where playback stopped.
          onVideoPause();
          videoView.pause();
          currentPosition = videoView.getCurrentPosition();
          interceptFrame(retriever, videoCover);
        }
      }

      @Override
      public void onActivityResumed(Activity activity) {
        if (activity != getContext()) return;
        //视频播放完成 直接解除该监听
        if(mIsVideoCompletion) {
          ((Activity) getContext()).getApplication().unregisterActivityLifecycleCallbacks(this);
          return;
        }
        // A position of 0 means the video was never paused, so playback continues wherever the
        // player is.
        if (currentPosition > 0) {
          //进入前台 视频接着上次暂停时刻开始播放
          //视频时刻未改变状态更新
          if (currentPosition != videoView.getCurrentPosition()) {
            videoView.seekTo(currentPosition);
          }
        }
        // Any host resume before completion reports a start and plays, even if the video was not
        // playing when the host paused.
        onVideoStart();
        videoView.start();
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

      }

      @Override
      public void onActivityStarted(Activity activity) {

      }

      @Override
      public void onActivityStopped(Activity activity) {

      }
    };
    application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
  }

  public NativeAdView(@NonNull Context context, MobiusAdResponse adResponse,AdSize adSize) {
    super(context);
    this.adResponse = adResponse;
    this.adSize=adSize;
    this.context = context;
    // Registering here means exposure checks begin before render() runs and before the view is
    // attached.
    initView();
  }

  public final void initView(){
    getViewTreeObserver().addOnScrollChangedListener(mTreeScrollListener);
    getViewTreeObserver().addOnGlobalLayoutListener(mTreeGlobalLayoutListener);
  }

  public final boolean isAdFullExposure(View view) {
    if (view == null) {
      return false;
    }

    Rect rect = new Rect();
    // The whole width and at least half the height must be on screen; for a 300x200 view, a
    // visible 300x100 counts, but 299x200 does not.
    if (view.getGlobalVisibleRect(rect) && rect.width() >= view.getMeasuredWidth()
        && rect.height() >= view.getMeasuredHeight()/2) {
      return true;
    }
    return false;
  }

  /**
   * 是否遮挡
   * callback : true
   */
  public boolean isCover(View view) {
    // Returns true when the view is not on screen or under a third of its height is visible; for a
    // height of 300, a visible height of 99 counts as covered.
    Rect rect = new Rect();
    //false object is not shown;true is shown
    if (!view.getGlobalVisibleRect(rect) || rect.height() < view.getMeasuredHeight() / 3) {
      return true;
    }

    // A view not yet measured, or with zero height, is treated as covered.
    if (view.getMeasuredHeight() <= 0) {
      return true;
    }

    // A visible rect at exactly (0,0) with the full measured size is also reported as covered.
    if (rect.top == 0 && rect.left == 0 && rect.bottom == view.getMeasuredHeight() && rect.right == view.getMeasuredWidth()) {
      return true;
    } else {
      return false;
    }
  }

  public final void loadAdImage(final ImageView imageView, String imgUrl){
    // The image is fetched by NetworkClient, and post moves the decoding and view updates onto the
    // view's UI thread.
    NetworkClient.get(imgUrl, "", new ResponseCallback() {
      @Override
      public void onResponse(final HttpResponse response) {
        // Non-OK responses are dropped silently, with neither onRenderSuccess nor onRenderFail.
        if(HttpResponse.ResultStatus.OK == response.getStatus()){
          post(new Runnable() {
            @Override
            public void run() {
              try {
                byte[] responseImg = response.getData();
                final Bitmap bitmap = BitmapFactory.decodeByteArray(responseImg, 0, responseImg.length);
                // Bytes that do not decode give a null bitmap, which likewise triggers no
                // callback.
                if (bitmap != null) {
                  onRenderSuccess();
                  imageView.setVisibility(VISIBLE);
                  imageView.setImageBitmap(bitmap);
                  imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
              } catch (Throwable throwable) {
                // Any throwable, such as a null data array failing on .length, is reported as a
                // render failure.
                onRenderFail();
                MobiusLog.debug("MobiusAd", "加载图片错误", throwable);
              }
            }
          });
        }
      }
    });
  }

  public final void onMobiusAdExposure(){
    // Runs on every scroll and layout pass until the first full exposure. That exposure is then
    // tracked with the request and ad ids, the subclass is notified, and both listeners are
    // detached.
    if( isAdFullExposure(this) && !mIsAdExposure){
      mIsAdExposure = true;
      TrackingManager.getInstance().trackExposure(adResponse.getReqId(),adResponse.getId());
      onAdExposure();
      getViewTreeObserver().removeOnScrollChangedListener(mTreeScrollListener);
      getViewTreeObserver().removeOnGlobalLayoutListener(mTreeGlobalLayoutListener);
    }
  }

  public void render() {
    if(mIsAdRender){
      return;
    }
    mIsAdRender = true;
    //根据渲染样式选择布局
    int layoutId = R.layout.mobius_native_express_left_image;
    switch (adResponse.getRenderStyle()) {
      case 3:
        layoutId = R.layout.mobius_native_express_right_image;
        break;
      case 4:
        layoutId = R.layout.mobius_native_express_top_image;
        break;
      case 5:
        layoutId = R.layout.mobius_native_express_bottom_image;
        break;
      case 6:
        layoutId = R.layout.mobius_native_express_text_image;
        break;
      case 7:
        layoutId = R.layout.mobius_native_express_image;
        break;
      case 8:
        layoutId = R.layout.mobius_native_express_three_image;
        break;
    }

    // Because a root is passed, the layout is attached to this view and the returned content is
    // this view itself. Its layout params must therefore already exist (the view added to a
    // parent) before render() is called, or the next lines fail.
    View content = LayoutInflater.from(context).inflate(layoutId, this);

    ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
    layoutParams.width = adSize.getWidth();
    content.setLayoutParams(layoutParams);
    final ImageView imageView = content.findViewById(R.id.mobius_iv_content);
    ImageView closeButton = content.findViewById(R.id.mobius_iv_close);
    TextView titleTextView = content.findViewById(R.id.mobius_tv_title);
    TextView contentTextView = content.findViewById(R.id.mobius_tv_desc);
    // The plain-image style uses only the description view: it shows the title when present,
    // otherwise the description.
    if (adResponse.getRenderStyle() == 7) {
      if (adResponse.getTitle() == null || adResponse.getTitle().isEmpty()) {
        contentTextView.setText(adResponse.getDesc());
      } else {
        contentTextView.setText(adResponse.getTitle());
      }
    } else {
      titleTextView.setText(adResponse.getTitle());
      contentTextView.setText(adResponse.getDesc());
    }

    // The video path needs creative type 4 and at least one video; only the first video is used.
    if (adResponse.getCreativeType() == 4 && adResponse.getVideos() != null && adResponse.getVideos().size() > 0) {
      final VideoView videoView = content.findViewById(R.id.mobius_video_content);
      if (videoView == null) {
        // Error 1001 means the chosen layout has no VideoView; rendering stops before click
        // listeners are set.
        onVideoError(1001, "广告视图不存在");
        return;
      }
      onVideoInit();
      videoView.setBackgroundColor(0x000000);

      // This retriever is shared by the lifecycle callbacks, the scroll listener and the
      // completion and error handlers, and is released on completion, on error or when the host is
      // destroyed.
      final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
      final VideoAdInfo video = adResponse.getVideos().get(0);
      //加载视频封面
      if (video.getCoverUrls() != null && video.getCoverUrls().size() > 0 && !video.getCoverUrls().get(0).isEmpty()) {
        loadAdImage(imageView,video.getCoverUrls().get(0));
      }

      videoView.setVideoURI(Uri.parse(video.getVideoUrl()));
      // The retriever captures the paused frame into the cover image. Its source is opened off the
      // UI thread; until then, or if it fails, a captured frame is empty.
      BackgroundExecutor.getInstance().post(new Runnable() {
        @Override
        public void run() {
          try {
            retriever.setDataSource(video.getVideoUrl(), new HashMap<String, String>());
          } catch (RuntimeException e) {
            MobiusLog.debug("MobiusAd", "视频封面加载失败", e);
          }
        }
      });
      //页面切到前台或者后台时 控制播放和停止
      initListener(videoView, imageView, retriever);

      videoView.requestFocus();
      // Once prepared, the cover stays until the first video frame renders. Playback is scaled to
      // fill with cropping, and the start callback and tracking events are sent.
      videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
          mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
              if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                imageView.setVisibility(INVISIBLE);
              }
              return true;
            }
          });
          mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
          onVideoStart();
          TrackingManager.getInstance().trackVideoEnd(adResponse.getReqId(),adResponse.getId());
          TrackingManager.getInstance().trackVideoPlay(adResponse.getReqId(),adResponse.getId());
        }
      });

      final ViewTreeObserver.OnScrollChangedListener scrollListener  = new ViewTreeObserver.OnScrollChangedListener() {//根据设备view显示占比，对视频进行播放与暂停的控制
        @Override
        public void onScrollChanged() {
          // The listener acts only once the player reports a positive duration, that is, after the
          // video is prepared.
          if (videoView.getDuration() > 0) {
            if (isCover(NativeAdView.this)) {//视图被遮盖则暂停播放视频并截取当前帧
              if (videoView.isPlaying() && videoView.getCurrentPosition() > 0) {//控制手动点击覆盖不触发事件
                videoView.pause();
                currentPosition = videoView.getCurrentPosition();
                interceptFrame(retriever,imageView);
              }
            } else {
              // A view becoming visible again restarts only a paused player. If the lifecycle
              // paused it at 4200 ms and the player reports 4100, it seeks back to 4200 first.
              if (videoView.isPlaying()) return;
              if (currentPosition != videoView.getCurrentPosition()) {
                videoView.seekTo(currentPosition);
              }
              videoView.start();
            }
          }
        }
      };

      videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public void onCompletion(MediaPlayer mp) {
          // The lifecycle callback reads this flag on the next resume to unregister itself.
          mIsVideoCompletion = true;
          //去除视频滚动监听
          getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
          //视频播放完成后通知
          onVideoComplete();
          TrackingManager.getInstance().trackVideoComplete(adResponse.getReqId(),adResponse.getId());
          videoView.stopPlayback();
          videoView.setOnCompletionListener(null);
          videoView.setOnPreparedListener(null);
          imageView.setVisibility(VISIBLE);
          // End images take priority, then the ad's first image, then the video cover; with none
          // of them, the last shown image stays visible.
          if (video.getEndImgUrls() != null && video.getEndImgUrls().size() > 0 && !video.getEndImgUrls().get(0).isEmpty()) {
            loadAdImage(imageView,video.getEndImgUrls().get(0));
          } else if (adResponse.getImages() != null && adResponse.getImages().size() > 0 && !adResponse.getImages().get(0).isEmpty()) {
            loadAdImage(imageView,adResponse.getImages().get(0));
          } else if (video.getCoverUrls() != null && video.getCoverUrls().size() > 0 && !video.getCoverUrls().get(0).isEmpty()) {
            loadAdImage(imageView,video.getCoverUrls().get(0));
          }
          // The player and retriever are freed last, after the end image has been requested.
          videoView.suspend();
          retriever.release();
        }
      });

      videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
          MobiusLog.debug("MobiusAd", "视频播放失败");
          // The failure is tracked and reported as 1007, and the lifecycle callbacks and retriever
          // are released so no later pause or resume touches the broken player.
          TrackingManager.getInstance().trackVideoFinish(adResponse.getReqId(),adResponse.getId());
          onVideoError(1007,"视频资源加载失败");
          ((Activity) getContext()).getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
          retriever.release();
          // Returning false lets VideoView fall back to its own error handling.
          return false;
        }
      });

      // Playback is requested right away, and the scroll listener is added only after this, so the
      // covered-view pausing applies from then on.
      videoView.start();
      getViewTreeObserver().addOnScrollChangedListener(scrollListener);

    } else if (adResponse.getImages() != null && adResponse.getImages().size() > 0) {
      // Style 8 with two images fills the first two slots; the third is loaded only when a third
      // image exists.
      if (adResponse.getRenderStyle() == 8 && adResponse.getImages().size() >= 2) {
        //加载三张图片
        final ImageView imageView1 = content.findViewById(R.id.mobius_image1);
        final ImageView imageView2 = content.findViewById(R.id.mobius_image2);
        final ImageView imageView3 = content.findViewById(R.id.mobius_image3);

        loadAdImage(imageView1,adResponse.getImages().get(0));
        loadAdImage(imageView2,adResponse.getImages().get(1));
        if (adResponse.getImages().size() > 2) {
          loadAdImage(imageView3,adResponse.getImages().get(2));
        }

      } else {
        //加载封面图
        loadAdImage(imageView,adResponse.getImages().get(0));

      }
    }

    closeButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        onAdClose();
      }
    });

    // A tap on the whole ad notifies the subclass first, then hands the response to ClickHandler.
    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        onAdClick();
        ClickHandler.getInstance().handleClick(context,adResponse);
      }
    });
  }

  public abstract void onAdClose();

  public abstract void onAdClick();

  public abstract void onAdExposure();

  public abstract void onVideoInit();

  /**
   * Codes used here are 1001 for a missing VideoView and 1007 for a playback failure.
   */
  public abstract void onVideoError(int errorCode,String errorMsg);

  /**
   * Called when the video is prepared and again on each host resume before completion.
   */
  public abstract void onVideoStart();

  public abstract void onVideoPause();

  public abstract void onVideoComplete();

  /**
   * Fires on the UI thread once per successfully decoded image, so it can fire several times per
   * render.
   */
  public abstract void onRenderSuccess();

  public abstract void onRenderFail();
}
