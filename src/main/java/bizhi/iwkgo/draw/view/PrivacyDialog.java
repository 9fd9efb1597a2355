/*
 * Shows a consent dialog for the user agreement and privacy policy that only its two buttons can
 * close. showIfFirst reads the boolean first from the LuckyPrivacy preferences and, when it is
 * true, shows a new dialog. Agreeing writes false, so later calls show nothing; refusing writes
 * nothing, so the dialog returns next time. onCreate builds the message and binds the buttons, and
 * show() rebuilds the message after each display. The linked words open PrivacyActivity with 1 for
 * the agreement and 0 for the policy.
 */
package bizhi.iwkgo.draw.view;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import beatiful.diitq.paper.R;

import bizhi.iwkgo.draw.activty.PrivacyActivity;

/**
 * 隐私弹窗
 */

public class PrivacyDialog extends Dialog {

    private Button negativeButton; // 拒绝
    private Button positiveButton; // 同意
    private TextView messageView; // 协议内容
    public ConsentListener listener; // 同意监听

    public PrivacyDialog(@NonNull Context context, ConsentListener listener) {
        // The listener is stored unchecked and both buttons call it directly, so it must not be
        // null.
        super(context, R.style.CustomDialog);
        this.listener = listener;
    }

    /**
     * 绑定监听
     */
    private void bindListeners() {
        positiveButton.setOnClickListener(this::onAgreeClick);
        negativeButton.setOnClickListener(this::onRefuseClick);

    }

    /**
     * 初始化控件
     */
    private void initViews() {
        negativeButton = findViewById(R.id.negtive);
        positiveButton = findViewById(R.id.positive);
        messageView = findViewById(R.id.message);


        // 隐私协议
        String agreementText =
                "请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。";
        // The text built here is short-lived. onCreate calls setPrivacyText right after initViews,
        // and that sets a different text on the same messageView.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(agreementText);
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View textView) {
                PrivacyActivity.start(getContext(), 1);
            }
        }; // 用户协议
        ClickableSpan policySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View textView) {
                PrivacyActivity.start(getContext(), 0);
            }
        }; // 隐私政策
        // Offsets count characters of agreementText. 《 sits at 8, so [9, 13) covers the four
        // characters 用户协议. After 》和《 at 13 to 15, [16, 20) covers 隐私政策.
        stringBuilder.setSpan(agreementSpan, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(policySpan, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(stringBuilder);

        // 设置协议字体颜色
        stringBuilder.setSpan(
                new ForegroundColorSpan(Color.parseColor("#7A46FF")),
                9,
                13,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 用户协议
        stringBuilder.setSpan(
                new ForegroundColorSpan(Color.parseColor("#7A46FF")),
                16,
                20,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 隐私政策

        // 使协议链接可点击
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(stringBuilder);
    }

    /**
     * 同意隐私协议
     *
     * @param view 同意控件
     */
    private void onAgreeClick(View view) {
        SharedPreferences.Editor edit =
                getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).edit();
        // apply() saves the flag asynchronously. From then on showIfFirst returns false and shows
        // nothing.
        edit.putBoolean("first", false).apply();
        listener.onAgree();
        dismiss();
    }

    /**
     * 拒绝隐私协议
     *
     * @param view 拒绝控件
     */
    private void onRefuseClick(View view) {
        // A refusal stores nothing, so the next showIfFirst call shows the dialog again.
        listener.onRefuse();
        dismiss();
    }

    /**
     * 构造隐私协议
     */
    private void setPrivacyText() {
        // 协议说明文本
        String privacyText =
                "(1)《隐私政策》中我们如何收集信息。\n(2)《隐私政策》中我们如何共享、转让、公开披露您的个人信息。\n";
        String agreementText =
                "用户协议和隐私政策说明：\n阅读完整的《用户协议》和《隐私政策》了解详情信息内容。";
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // privacyText is 52 characters, which puts agreementText's first 《 at 70. So [71, 75)
        // covers 用户协议, and after 》和《 at 75 to 77, [78, 82) covers 隐私政策. Editing either string
        // shifts these offsets.
        stringBuilder.append(privacyText).append(agreementText);
        ClickableSpan agreementSpan =
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        PrivacyActivity.start(getContext(), 1);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(Color.parseColor("#FD7B7F"));
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                }; // 用户协议
        ClickableSpan policySpan =
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View textView) {
                        PrivacyActivity.start(getContext(), 0);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(Color.parseColor("#FD7B7F"));
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                }; // 隐私政策
        stringBuilder.setSpan(agreementSpan, 71, 75, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(policySpan, 78, 82, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 使协议链接可点击
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(stringBuilder);
    }

    /**
     * 判断并显示(可外部调用)
     *
     * @param context  页面上下文
     * @param listener 同意监听
     */
    public static boolean showIfFirst(Context context, ConsentListener listener) {
        SharedPreferences preferences = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE);
        // A missing key reads as true, so the dialog shows until someone agrees. The return value
        // tells the caller whether the dialog was shown.
        boolean first = preferences.getBoolean("first", true);
        if (first) {
            new PrivacyDialog(context, listener).show();
        }
        return first;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_dialog_layout);
        setCanceledOnTouchOutside(false); // 设置点击窗口外部,窗口是否可以消失(不可以消失)
        setCancelable(false); // 设置可通过点击 Back 键取消(不可以取消)
        // initViews must come first, because setPrivacyText and bindListeners both use the views
        // it looks up.
        initViews();
        setPrivacyText();
        bindListeners();
    }

    /**
     * 重写 show 方法, 在显示时重新构造协议内容
     */
    @Override
    public void show() {
        // super.show() comes first because the dialog creates its content, running onCreate, on
        // its first show. Before that, messageView would still be null.
        super.show();
        setPrivacyText();
    }

    /**
     * 监听用户是否同意协议
     */
    public interface ConsentListener {
        // 同意隐私协议
        void onAgree();

        // 拒绝隐私协议
        void onRefuse();
    }
}
