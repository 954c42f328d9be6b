/*
 * Runs a search screen that shows a hot-search and history fragment while idle and swaps to a
 * result fragment once a query runs. Queries come from the keyboard's search action, a tapped
 * history or hot item, or the hint text, and each one goes through doSearch. doSearch reports the
 * click, posts a SearchEvent, sets isSearching, switches the visible layout and records the term.
 * isSearching is shared state: doSearch sets it, while clearing the text or pressing back resets
 * it. An EventBus FocusEvent enables a confirm button that returns the result fragment's current
 * item as the activity result.
 */
package gmcc.g5.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellarel.basemodel.base.BaseActivity;

import gmcc.video.sdk.R;
import gmcc.video.sdk.StatusBarHelper;
import gmcc.video.sdk.SearchEvent;
import gmcc.video.sdk.EventPoster;
import gmcc.video.sdk.FocusEvent;
import gmcc.video.sdk.HotSearchAdapter;
import gmcc.video.sdk.MediaItemEntity;
import gmcc.video.sdk.BaseContentAttr;
import gmcc.video.sdk.EventReporter;
import gmcc.video.sdk.HotSearchFragment;
import gmcc.video.sdk.SearchResultFragment;
import gmcc.g5.ui.VideoPlayerActivity2;
import gmcc.g5.widget.FlowLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc : 搜索首页
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener, FlowLayout.OnItemClickListener {

    private EditText searchEditText;
    private TextView cancelButton;
    private ImageView clearButton;
    private HotSearchFragment historyFragment;
    private SearchResultFragment resultFragment;
    private FrameLayout historyLayout;
    private FrameLayout resultLayout;
    //是否是搜索过程中
    private boolean isSearching = false;
    //提示文字
    private String searchHint;
    //操作栏回退键
    private ImageView backButton;
    //上报用，当前页名称
    private String pageName;
    //CPID，携传
    private String cpid;
    //FragmentTransaction
    private FragmentTransaction fragmentTransaction;
    private RelativeLayout confirmLayout;
    private TextView confirmText;
    /**
     * Read from the "SEARCH_FROM_KEY" extra with a default of 0; neither launch helper sets it. It
     * is passed to the result fragment, and only when it equals 101 does switchMode also show or
     * hide the confirm layout.
     */
    public int searchFrom;
    /**
     * Set in each onResume and subtracted in onPause, so every exposure report covers one visible
     * span. elapsedRealtime is monotonic, so wall-clock changes do not distort the duration.
     */
    private long startTime;

    /**
     * Passes only the cpid, so initViews finds no hint and falls back to "首页" as the page name.
     */
    public static void launch(Context context, String cpid) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("extra_cpid_key", cpid);
        context.startActivity(intent);
    }

    /**
     * The text becomes the input hint, not typed text; eventIdFlag becomes pageName, which
     * prefixes every report name.
     */
    public static void launchWithText(Context context, String cpid, String text, String eventIdFlag) {

        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("extra_cpid_key", cpid);
        intent.putExtra("search_text", text);
        intent.putExtra("EVENT_ID_FLAG", eventIdFlag);
        context.startActivity(intent);
    }

    @Override
    public void setStatusBarColor2() {
        StatusBarHelper.setTransparentStatusBar(this, createStatusBarView());
        StatusBarHelper.setDarkStatusBar(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initViews() {
        backButton = findViewById(R.id.base_bar_back);
        searchEditText = findViewById(R.id.search_et_content);
        cancelButton = findViewById(R.id.search_cancel);
        clearButton = findViewById(R.id.search_clear);
        confirmLayout = findViewById(R.id.activity_relative_video_confirm);
        confirmText = findViewById(R.id.activity_relative_video_tv);
        // The confirm button stays disabled until a FocusEvent with focused true arrives.
        confirmLayout.setEnabled(false);
        searchEditText.addTextChangedListener(textWatcher);
        // Extras are read before initFragments because createResultFragment uses cpid, searchFrom
        // and pageName.
        cpid = getIntent().getStringExtra("extra_cpid_key");
        searchHint = getIntent().getStringExtra("search_text");
        pageName = getIntent().getStringExtra("EVENT_ID_FLAG");
        if (TextUtils.isEmpty(pageName)) {
            pageName = "首页";
        }
        // Must be set before initFragments, which passes it to the result fragment.
        searchFrom = getIntent().getIntExtra("SEARCH_FROM_KEY", 0);

        //给输入框加提示文字（推荐热词）
        if (!TextUtils.isEmpty(searchHint)) {
            searchEditText.setHint(searchHint);
        }
        //搜索框状态栏
        FrameLayout stateBarFl = findViewById(R.id.activity_search_state_bar_fl);
        // Fragments are created before listeners are bound, because bindListeners dereferences
        // historyFragment, which is null until initFragments runs.
        addStatusBarView(stateBarFl);
        //初始化布局
        initFragments();
        //绑定监听
        bindListeners();
        //注册 EventBus
        registerEventBus();

    }

    @Override
    public void onRestart() {
        super.onRestart();


    }

    @Override
    public void onResume() {
        super.onResume();
        startTime = SystemClock.elapsedRealtime();
        setupStatusBar();
    }

    /**
     * 页面打开后 获取焦点，并显示软键盘（画中画模式下不显示）
     */
    private void setupStatusBar() {
        // isInPictureInPictureMode exists only from API 26, hence the version check. While the
        // player is floating in picture-in-picture, the keyboard is not raised.
        if (VideoPlayerActivity2.getActiveInstance() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean inPictureInPictureMode = VideoPlayerActivity2.getActiveInstance().isInPictureInPictureMode();
            if (inPictureInPictureMode) {
                return;
            }
        }
        // The soft keyboard request runs 200 ms later on the main thread rather than immediately.
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    KeyboardUtils.showSoftInput(searchEditText);
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtils.hideSoftInput(searchEditText);
        // With the default page name the event is "首页_搜索_搜索页", with the milliseconds since the
        // last onResume as its duration.
        EventReporter.reportExposureAt(String.format("%s_搜索_搜索页", pageName), SystemClock.elapsedRealtime() - startTime, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCofirmEvent(FocusEvent focusEvent) {
        // Focused enables the confirm button with the blue text colour; unfocused disables it and
        // restores the dark grey.
        if (focusEvent.focused) {
            confirmLayout.setEnabled(true);
            confirmText.setTextColor(Color.parseColor("#1B82EB"));

        } else {
            confirmLayout.setEnabled(false);
            confirmText.setTextColor(Color.parseColor("#333333"));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != searchEditText) {
            searchEditText.removeTextChangedListener(textWatcher);
        }
        // Balances registerEventBus so FocusEvent delivery stops after destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 搜索输入框内容改变监听
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Emptying the field always drops back to the history view. Non-empty text only
            // reveals the clear button, since search mode is entered solely through doSearch.
            if (TextUtils.isEmpty(s.toString())) {
                clearButton.setVisibility(View.GONE);
                isSearching = false;
                switchMode(isSearching);
            } else {
                clearButton.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * 按钮等各view点击事件监听
     */
    private void bindListeners() {
        cancelButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        confirmLayout.setOnClickListener(this);
        searchEditText.setOnEditorActionListener(this);
        // Taps on the flow layout's words feed the same path as typed searches.
        historyFragment.setFlowLayoutOnItemClickListener(this::itemClickListener);
        historyFragment.setHotSearchItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's text is looked up by position in the adapter data and searched
                // like a typed term.
                if (adapter instanceof HotSearchAdapter) {
                    hideKeyboard(searchEditText);
                    HotSearchAdapter hotSearchAdapter = (HotSearchAdapter) adapter;
                    itemClickListener(((HotSearchAdapter.HotSearchItem) hotSearchAdapter.getData().get(position)).getText());
                }

            }
        });
    }

    /**
     * 注册 EventBus
     */
    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 执行搜索
     */
    private void doSearch(String searchContent) {
        // The click report is sent before the emptiness check, so an empty attempt is still
        // reported, with empty content.
        EventReporter.reportContentClick(String.format("%s_搜索_搜索按钮", pageName), new BaseContentAttr(null, searchContent, null, null), null);
        if (TextUtils.isEmpty(searchContent)) {
            showToast2("请输入搜索内容");
            return;
        }
        //发送搜索事件
        EventPoster.postEvent(new SearchEvent(searchContent));
        //把状态改为搜索类型
        isSearching = true;
        switchMode(isSearching);
        //存入热搜历史
        historyFragment.recordSearch(searchContent);
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        historyLayout = findViewById(R.id.fragment_history);
        resultLayout = findViewById(R.id.fragment);
        // Both fragments are placed in one transaction. commit is asynchronous, so they may not be
        // attached yet when this method returns.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        resultFragment = createResultFragment();
        fragmentTransaction.replace(R.id.fragment, resultFragment);
        historyFragment = new HotSearchFragment();
        fragmentTransaction.replace(R.id.fragment_history, historyFragment);
        fragmentTransaction.commit();
        // The screen opens in history mode, matching isSearching's initial false.
        resultLayout.setVisibility(View.GONE);
        historyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 界面样式切换
     */
    private void switchMode(boolean isSearching) {
        resultLayout.setVisibility(isSearching ? View.VISIBLE : View.GONE);
        historyLayout.setVisibility(isSearching ? View.GONE : View.VISIBLE);
        // For any other searchFrom value the confirm layout's visibility is left as the layout
        // defines it.
        if (searchFrom == 101) {
            confirmLayout.setVisibility(isSearching ? View.VISIBLE : View.GONE);
        }
    }


    private SearchResultFragment createResultFragment() {
        // A null or empty cpid falls back to the fixed "SMART_searchCPID_1"; the numeric arguments
        // are passed through unchanged.
        return SearchResultFragment.newInstance(10, 2, 0, TextUtils.isEmpty(cpid) ? "SMART_searchCPID_1" : cpid, searchFrom, pageName);
    }


    /**
     * 界面元素点击时间回调
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_cancel) {
            finish();
        } else if (v.getId() == R.id.search_clear) {//清除输入内容
            // Setting empty text fires the text watcher, which hides the clear button and returns
            // to history mode; the original hint is then restored.
            searchEditText.setText("");
            searchEditText.setHint(searchHint);
            historyFragment.markLoaded();
        } else if (v.getId() == R.id.base_bar_back) {//返回上页
            finish();
        } else if (v.getId() == R.id.activity_relative_video_confirm) {//确定,返回选择的资源
            // This runs only after a FocusEvent enabled the layout. The item goes back to the
            // caller under "itemData" with RESULT_OK.
            MediaItemEntity entity = resultFragment.getCurrentItem();
            Intent intent = new Intent();
            intent.putExtra("itemData", entity);
            setResult(RESULT_OK, intent);
            finish();

        }

    }

    /**
     * 搜索词点击回调
     *
     * @param text text：点击的搜索词内容
     */
    @Override
    public void itemClickListener(String text) {
        // Null becomes "" so setSelection(text.length()) and doSearch get a usable string.
        if (text == null) {
            text = "";
        }
        hideKeyboard(searchEditText);
        // Calling setText fires afterTextChanged first, so empty text switches to history before
        // doSearch shows its toast.
        searchEditText.setText(text);
        searchEditText.setSelection(text.length());
        doSearch(text);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {//软键盘搜索

            hideKeyboard(searchEditText);
            // Surrounding whitespace is trimmed, so "  abc " searches "abc" and an all-space entry
            // counts as empty.
            String content = searchEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {//搜索内容
                doSearch(content);
            } else {//搜索背景词
                // With nothing typed, the hint is searched instead. If the hint is also empty,
                // doSearch reports the attempt and shows the "请输入搜索内容" toast.
                searchEditText.setText(searchHint);
                if (!TextUtils.isEmpty(searchHint)) {
                    searchEditText.setSelection(searchHint.length());
                }
                doSearch(searchHint);
            }
            // True consumes the search action, so the editor does not run its own default
            // handling.
            return true;
        }
        return false;
    }

    /**
     * 搜索页面，监听返回键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In search mode the super handler is not called, so back only returns to the history
        // view. A second press, with isSearching now false, goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && isSearching) {
            isSearching = false;
            switchMode(isSearching);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Used by the keyboard action, by both click paths on history and hot words, and by
     * itemClickListener before a search runs.
     */
    private void hideKeyboard(EditText editText) {
        KeyboardUtils.hideSoftInput(editText);
    }
}
