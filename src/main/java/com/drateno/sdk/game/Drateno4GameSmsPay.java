/*
 * Runs an SMS purchase for an order id and reports the outcome through Drateno4GameSmsPayListener.
 * startPay drops calls that come too close together, then posts the work to
 * Drateno4GameBasicInner's main handler. There it checks that SMS can be sent, resolves the
 * channel's pay adapter, refuses while the basic adapter is still initialising, lets the adapter
 * pre-check the order with onPrePay, and shows a confirmation tip. Only a confirmed tip leads to
 * pay, which is given a wrapping listener. The wrapper forwards the result to the caller, records
 * a successful order with setPaid, may show a result dialog, and always ends with onPayFinish. The
 * singleton is registered with YgInstanceManage, whose destroyInstance callback clears it.
 */
package com.drateno.sdk.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.share.android.utils.UIUtils;
import com.share.android.utils.YLog;
import com.share.utils.OperatorUtils;
import com.drateno.sdk.game.basic.YgAdapterInfoReader;
import com.drateno.sdk.game.channel.YgChannelAdapterFactory;
import com.drateno.sdk.game.instance.manage.YgIinstanceManage;
import com.drateno.sdk.game.instance.manage.YgInstanceManage;
import com.drateno.sdk.game.smspay.YgSmsPayAdapterBase;

/**
 * 计费接口.
 */
@SuppressWarnings("deprecation")
public class Drateno4GameSmsPay implements YgIinstanceManage {

    private static String TAG = "Yodo14GameSmsPay";
    private static Drateno4GameSmsPay instance;
    //配置文件中，对于提示信息的Key
    public static String CONFIG_KEY_HINT = "hint";
    public static String CONFIG_KEY_TITLE = "title";
    public static String CONFIG_KEY_MESSAGE = "message";
    public static String CONFIG_KEY_RESULT = "result";
    /**
     * Time in ms of the last accepted startPay. It starts at 0, so the first call always passes
     * the throttle.
     */
    private long prePayTime;

    /**
     * 单例形式
     *
     * @return Drateno4GameSmsPay 返回Yodo14GameSmsPay单例
     */
    public static Drateno4GameSmsPay getInstance() {
        if (instance == null) {
            instance = new Drateno4GameSmsPay();
            YgInstanceManage.getInstance().addManage(Drateno4GameSmsPay.class.getName(), instance);
        }
        return instance;
    }

    private Drateno4GameSmsPay() {
        Context context = Drateno4GameBasicInner.getInstance().getContext();
        if (context == null) {
            YLog.e(TAG, "Drateno4GameSmsPay() context is null");
        }
    }

    /**
     * 开始支付
     *
     * @param activity 上下文
     * @param orderId  支付唯一标识 注意:不能用“-” 该字符需要保留
     * @param listener 支付监听,可为null
     */
    public void startPay(final Activity activity, final String orderId, final Drateno4GameSmsPayListener listener) {
        // Calls within 800 ms of the last accepted one are reported as cancelled. Rejected calls
        // do not refresh prePayTime: if one is accepted at 10000, a call at 10500 is cancelled
        // (500 < 800), and one at 10850 is accepted (850 ≥ 800).
        if (System.currentTimeMillis() - prePayTime < 800) {
            if (listener != null) {
                listener.onCanceled();
            }
            return;
        }
        prePayTime = System.currentTimeMillis();

        // Every check below runs inside this posted Runnable, so even an immediate refusal reaches
        // the listener asynchronously.
        Drateno4GameBasicInner.getInstance().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (!YgSmsPayAdapterBase.checkSmsAvailable(activity)) {
                    final String noSmsMessage = YgSmsPayAdapterBase.getSmsUnavailableMessage();
                    // The toast appears only for a non-empty message, but the listener is told
                    // onFailed either way.
                    if (noSmsMessage != null && noSmsMessage.length() > 0)
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity, noSmsMessage, Toast.LENGTH_SHORT).show();
                            }
                        });
                    if (listener != null) {
                        listener.onFailed();
                    }
                    return;
                }

                YgChannelAdapterFactory adapterFactory = YgChannelAdapterFactory.getInstance();
                final YgSmsPayAdapterBase smsPayAdapter = adapterFactory.getSmsPayAdapter(activity);
                if (smsPayAdapter == null) {
                    try {
                        // The hint names the operator when one is known and otherwise says the SIM
                        // type can't be identified. Any exception while building or showing it is
                        // only logged, and the finally block still reports onFailed.
                        String hint = OperatorUtils.getOperatorName(activity) == null ? "无法识别手机卡类型" : "不支持" + OperatorUtils.getOperatorName(activity) + "手机卡";
                        Toast.makeText(activity, hint, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        YLog.e(TAG, "", e);
                    } finally {
                        if (listener != null) {
                            listener.onFailed();
                        }
                    }
                } else if (adapterFactory.getBasicAdapter(activity).isIniting()) {
                    String hint = "初始化中,请稍候...";
                    Toast.makeText(activity, hint, Toast.LENGTH_SHORT).show();
                    if (listener != null) {
                        listener.onFailed();
                    }
                } else if (smsPayAdapter.onPrePay(activity, orderId, listener).isDisposed()) {
                    Toast.makeText(activity, "ready pay failed,product:" + orderId + " is not exist", Toast.LENGTH_LONG).show();
                } else {
                    // If the tip is declined, onPayFinish runs before onCanceled. If it is
                    // accepted, pay gets the wrapped listener rather than the caller's own.
                    smsPayAdapter.showConfirmTip(activity, orderId, new YgSmsPayAdapterBase.YgIConfirmPayListener() {
                        @Override
                        public void onResult(boolean success) {
                            if (success) {
                                smsPayAdapter.pay(activity, orderId, wrapPayListener(activity, orderId, smsPayAdapter, listener));
                            } else {
                                smsPayAdapter.onPayFinish(orderId);
                                if (listener != null) {
                                    listener.onCanceled();
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 监测是否已经购买
     *
     * @param context   上下文
     * @param productID product channel id
     * @return 是否购买
     */
    public boolean isPaid(Context context, String productID) {
        // Takes the product id; startPay's success path records the order id through setPaid.
        return YgSmsPayAdapterBase.isPaid(context, productID);
    }

    /**
     * Each callback first notifies the caller, then may show a dialog, then calls onPayFinish, so
     * the adapter's cleanup always runs after the caller has heard the result.
     */
    private Drateno4GameSmsPayListener wrapPayListener(final Activity activity, final String orderId, final YgSmsPayAdapterBase smsPayAdapter, final Drateno4GameSmsPayListener listener) {
        return new Drateno4GameSmsPayListener() {

            private void showDialog(String messageKey) {
                // The dialog text is looked up by key in the adapter's tip-hint JSON. An empty
                // result is logged, and the dialog is still built but shown only if the text is
                // non-empty and the caller passed a listener.
                if (smsPayAdapter != null && smsPayAdapter.canShowResultDialog()) {
                    String message = smsPayAdapter.getTipHintInfoJson().optString(messageKey);
                    if (message == null || message.length() < 1) {
                        YLog.e(TAG, "successMessage or failedMessage is null," + smsPayAdapter.getTipHintInfoJson().toString());
                    }

                    AlertDialog dialog = UIUtils.buildResultDialog(activity, null, message);
                    dialog.setCancelable(true);
                    if (message != null && message.length() > 0 && listener != null) {
                        dialog.show();
                    }
                }
            }

            @Override
            public void onSuccess() {
                // The order is marked paid before the caller's onSuccess runs.
                YgSmsPayAdapterBase.setPaid(activity, orderId);
                if (listener != null) {
                    listener.onSuccess();
                }

                showDialog(YgAdapterInfoReader.getBillingSuccessMessageKey());

                smsPayAdapter.onPayFinish(orderId);
            }

            @Override
            public void onFailed() {
                if (listener != null) {
                    listener.onFailed();
                }

                showDialog(YgAdapterInfoReader.getBillingFailedMessageKey());

                smsPayAdapter.onPayFinish(orderId);
            }

            @Override
            public void onCanceled() {
                if (listener != null) {
                    listener.onCanceled();
                }

                // A cancel shows no result dialog, unlike success and failure.
                smsPayAdapter.onPayFinish(orderId);
            }
        };
    }

    /**
     * 构建短信支付提示模型
     *
     * @param title
     * @param confirmMessage
     * @param resultMessage
     * @return SmsPayTipModel
     */
    public SmsPayTipModel buildSmsPayTipModel(String title, String confirmMessage, String resultMessage) {
        // SmsPayTipModel is an inner, non-static class, so each model keeps a reference to this
        // singleton.
        return new SmsPayTipModel(title, confirmMessage, resultMessage);
    }

    /**
     * 短信支付提示模型
     */
    @Deprecated
    public class SmsPayTipModel {
        private String confirmTitle;
        private String confirmMessage;
        private String resultMessage;

        /**
         * Values go through the public setters, so the model is just three mutable strings with no
         * validation.
         */
        SmsPayTipModel(String title, String confirmMessage, String resultMessage) {
            this.setConfirmTitle(title);
            this.setConfirmMessage(confirmMessage);
            this.setResultMessage(resultMessage);
        }

        public String getConfirmTitle() {
            return confirmTitle;
        }

        public void setConfirmTitle(String confirmTitle) {
            this.confirmTitle = confirmTitle;
        }

        public String getConfirmMessage() {
            return confirmMessage;
        }

        public void setConfirmMessage(String confirmMessage) {
            this.confirmMessage = confirmMessage;
        }

        public String getResultMessage() {
            return resultMessage;
        }

        public void setResultMessage(String resultMessage) {
            this.resultMessage = resultMessage;
        }

    }

    @Override
    public void destroyInstance() {
        instance = null;
    }
}
