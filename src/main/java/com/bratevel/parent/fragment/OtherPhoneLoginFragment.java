/*
 * Collects a typed phone number, checks it and the agreement box, then encrypts the number and
 * passes it to CheckLoginCodeActivity as an extra. The StartupActivity captured in onAttach is
 * used only to swap to the quick-login fragment, and that switch is shown only when the
 * CAN_QUICK_LOGIN argument is true. onViewCreated binds the views, wires the click handlers and
 * builds the agreement text, whose four HTML links are replaced by HtmlURLSpan objects paired by
 * position with display names.
 */
package com.bratevel.parent.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bratevel.parent.R;
import com.bratevel.parent.activity.CheckLoginCodeActivity;
import com.bratevel.parent.activity.HtmlURLSpan;
import com.bratevel.parent.activity.StartupActivity;
import com.bratevel.parent.util.AESUtils;
import com.bratevel.parent.util.KeyUtil;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xutil.tip.ToastUtils;

/**
 * @description: 手机号登录
 */
public class OtherPhoneLoginFragment extends Fragment {

    /**
     * newInstance writes this Bundle key and onCreate reads it back, so both must use the same
     * key.
     */
    private static final String ARG_CAN_QUICK_LOGIN = "CAN_QUICK_LOGIN";
    private static final String ARG_PARAM2 = "param2";
    private static final String MOBILE_CONTRACT_URL ="https://wap.cmpassport.com/resources/html/contract.html";;

    private View rootView;
    /** 下一步 验证码 登录 */
    private TextView vNextStep;
    private StartupActivity mActivity;
    private EditText vLoginPhone;
    /**
     * Defaults to false when no arguments are set, and false hides the login-type switch.
     */
    private boolean mCanQuickLogin;
    private String mParam2;
    private CheckBox vCheckAgreement1;
    private TextView vloginType;
    private ImageView vLoginTitle;
    private TextView vAgreement;

    public OtherPhoneLoginFragment() {
        // Required empty public constructor
    }
    /**
     * canQuickLogin decides whether the switch to quick login is shown, and param2 is stored
     * unchanged in mParam2.
     */
    public static OtherPhoneLoginFragment newInstance(Boolean canQuickLogin, String param2) {
        OtherPhoneLoginFragment fragment = new OtherPhoneLoginFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_CAN_QUICK_LOGIN, canQuickLogin);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the plain constructor instead of
        // newInstance, and the fields then keep their defaults.
        if (getArguments() != null) {
           mCanQuickLogin = getArguments().getBoolean(ARG_CAN_QUICK_LOGIN);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView= inflater.inflate(R.layout.fragment_other_phone_login,container,false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        vNextStep = view.findViewById(R.id.next_step);

        //手机号码
        vLoginPhone = view.findViewById(R.id.login_phone);
        vLoginTitle=view.findViewById(R.id.login_title);
        vCheckAgreement1 = view.findViewById(R.id.check_agreement1);
        vloginType = view.findViewById(R.id.login_type);
        // GONE rather than INVISIBLE lets the layout reclaim the hidden view's space.
        if(!mCanQuickLogin){
            vloginType.setVisibility(View.GONE);
        }
        // Must run after the views above are found, because initEvents attaches listeners to
        // vNextStep and vloginType.
        initEvents();
        //协议内容
        vAgreement = view.findViewById(R.id.agreement);
        final String userprotocol="https://portal.example:9091/"+getResources().getString(R.string.PRIVACY_AGREEMEN);
        final String userserviceprotocol="https://portal.example:9091/"+getResources().getString(R.string.USER_AGREEMENT);
        final String children="https://portal.example:9091/"+getResources().getString(R.string.CHILDREN_PRIVACY);

        // The four anchors come in a fixed order: mobile terms, service agreement, privacy policy
        // and children's privacy policy. The name array below must keep the same order, because
        // each link is paired with its name by index.
        String sourceC="我已阅读并同意<a href=\'"+MOBILE_CONTRACT_URL+"\'"+">《中国移动认证服务条款》</a>和粤宝贝<a href="+"\'"+userserviceprotocol+"\'"+">《服务协议》</a>"+"<a href="+"\'"+userprotocol+"\'"+">《隐私政策》</a>" +
                "<a href="+ "\'"+children+"\'" + ">《儿童隐私政策》</a>";
        XLogger.i(sourceC);
        String[] name={"中国移动认证服务条款","服务协议","隐私政策","儿童隐私政策"};
        // Html.fromHtml turns each anchor into a URLSpan over its visible title, and copying the
        // result into a SpannableStringBuilder allows those spans to be swapped.
        Spanned span = Html.fromHtml(sourceC);
        SpannableStringBuilder htmlText = new SpannableStringBuilder(span);
        // The loop below relies on these spans coming back in anchor order, so that index 0 is the
        // first link.
        URLSpan[] urlSpans = htmlText.getSpans(0, span.length(), URLSpan.class);

        int index=0;
        for (URLSpan urlSpan : urlSpans){
            XLogger.iTag("协议内容：",urlSpan.getURL());
            // Each replacement span keeps the original URL and takes the name at the same index.
            // For example, the third span gets "隐私政策".
            HtmlURLSpan webLink = new HtmlURLSpan(getActivity(), urlSpan.getURL(),name[index]);
            index++;
            int start = htmlText.getSpanStart(urlSpan);
            int end = htmlText.getSpanEnd(urlSpan);
            int flags = htmlText.getSpanFlags(urlSpan);
            // The new span reuses the old start, end and flags, so it covers exactly the same
            // characters before the old span is removed.
            htmlText.setSpan(webLink, start, end, flags);
            htmlText.removeSpan(urlSpan);
        }

        vAgreement.setText(htmlText);
        // Without LinkMovementMethod the TextView would not send taps to the clickable spans.
        vAgreement.setMovementMethod(LinkMovementMethod.getInstance());

    }
    private void initEvents() {
        // 下一步
        vNextStep.setOnClickListener(view -> {
            if(checkData()){
                //跳转验证码界面
                String mobile = vLoginPhone.getText().toString();
                showSmsCodeActivity(mobile);
            }
        });
        //切换登录方式
        vloginType.setOnClickListener(view -> {
            XLogger.iTag("切换登录方式",view.getTransitionName());
            // mActivity is set in onAttach, and the null check skips the switch if it was never
            // set.
            if (mActivity != null) {
                mActivity.switchLoginFragment(QuickLoginFragment.class.getName());
            }
        });
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a StartupActivity, because any other host makes this cast throw
        // ClassCastException.
        mActivity = (StartupActivity) context;
    }

    private void showSmsCodeActivity(String mobile) {
        // The number is encrypted with a key from KeyUtil for this context, so only the encrypted
        // string reaches CheckLoginCodeActivity under "LOGIN_PHONE".
        String phone=AESUtils.encrypt(KeyUtil.getEncodeKey(getContext()), mobile);
        Intent intent = new Intent(getActivity(), CheckLoginCodeActivity.class);
        intent.putExtra("LOGIN_PHONE", phone);
        startActivity(intent);
    }

    //判断字符串是否为数字
    public static boolean isNumeric(String str) {
        // Walks from the last character to the first. An empty string skips the loop and returns
        // true, so callers must reject empty input first, as checkData does. Character.isDigit
        // also accepts digits from scripts other than 0-9.
        int i = str.length();
        while (--i >= 0) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断输入的手机号是否有效
     * @return
     */
    private boolean checkData() {
        String mobile = vLoginPhone.getText().toString();
        // The checks run in order (empty, then length and digits, then the agreement box), and the
        // first failure shows its toast and returns false.
        if (mobile == null || mobile.trim().length() == 0) {
            ToastUtils.toast("请输入手机号码");
            return false;
        }else if(mobile.trim().length()>11 || mobile.trim().length()<11||!isNumeric(mobile.trim())){
            ToastUtils.toast("请输入正确手机号码");
            return false;
        }else if (!vCheckAgreement1.isChecked()){
            ToastUtils.toast("粤宝贝：请勾选协议");
            return false;
        }
        return true;
    }

}
