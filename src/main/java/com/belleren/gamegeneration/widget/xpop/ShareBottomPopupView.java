/*
 * Shows a bottom sheet with three share targets and reports the tapped one to a listener as code
 * 1, 2 or 3. onCreate binds the three text views and gives each a click handler. Every handler
 * requests dismissal before reporting, and with no listener set, a tap only closes the sheet.
 */
package com.belleren.gamegeneration.widget.xpop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.belleren.gamegeneration.R;

public class ShareBottomPopupView extends BottomPopupView {

    public interface OnShareTypeClickListener{
        public void OnShareTypeItemClickListener(int type);
    }

    /**
     * This listener is read on each tap, so replacing it after the sheet is shown takes effect for
     * later taps.
     */
    private OnShareTypeClickListener listener;

    public void setListener(OnShareTypeClickListener listener) {
        this.listener = listener;
    }

    private TextView tvQQ;

    private TextView tvWeiXin;

    private TextView tvLink;

    public ShareBottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tvQQ = findViewById(R.id.tv_share_menu_type_qq);
        tvWeiXin = findViewById(R.id.tv_share_menu_type_weixin);
        tvLink = findViewById(R.id.tv_share_menu_type_link);


        // In each handler, dismiss is requested first and the listener is called second; a null
        // listener skips only the callback.
        tvQQ.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareBottomPopupView.this.dismiss();
                if(listener!=null){
                    // 1: QQ
                    listener.OnShareTypeItemClickListener(1);
                }
            }
        });

        tvWeiXin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareBottomPopupView.this.dismiss();
                if(listener!=null){
                    // 2: WeChat
                    listener.OnShareTypeItemClickListener(2);
                }
            }
        });

        // The link option follows the same dismiss-then-report order as the other two.
        tvLink.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareBottomPopupView.this.dismiss();
                if(listener!=null){
                    // 3: link
                    listener.OnShareTypeItemClickListener(3);
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_share_type_pop;
    }
}
